/*
 * Handles the first step of changing the cash account in WalletCashAccountModifyActivity. After
 * the login password is verified, the returned password_token is used to bind the Alipay account
 * with the account and name typed in the form. A wrong password shows a toast and puts focus back
 * on the password field; other errors get the base handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.Map;

import net.ProgressCallback;
import retrofit.client.Response;

class VerifyPasswordCallback extends ProgressCallback<Map<String, String>> {

    final WalletCashAccountModifyActivity activity;

    VerifyPasswordCallback(WalletCashAccountModifyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Map<String, String> map, Response response) {
        // Account and name are read and trimmed from the fields now, when the check succeeds, not
        // when it was started.
        activity.bindAlipayAccount(
                map.get("password_token"),
                activity.edtAccount.getText().toString().trim(),
                activity.edtName.getText().toString().trim()
        );
    }

    @Override
    public void deliverError(ErrorResult error) {
        switch (error.getErrorCode()) {
            case PASSWD_ERROR:
                ToastHelper.getInstance(activity).show("登录密码错误");
                activity.edtPassword.requestFocus();
                break;
            default:
                super.deliverError(error);
                break;
        }
    }

}
