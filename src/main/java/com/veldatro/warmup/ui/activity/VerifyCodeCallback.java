/*
 * Handles the answer to a verification-code check during registration. On success, the response's
 * phone_token, the phone given at construction and the password field's text go to the activity's
 * register. PHONE_VERI_ERROR shows a toast asking for a new code. Other codes reach the base
 * handler.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.Map;

import net.ProgressCallback;
import retrofit.client.Response;

class VerifyCodeCallback extends ProgressCallback<Map<String, String>> {
    final RegisterNextActivity activity;
    final String phone;

    VerifyCodeCallback(RegisterNextActivity registerNextActivity, Context context, String phone) {
        super(context);
        this.activity = registerNextActivity;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(Map<String, String> resp, Response response) {
        // The password is read when the response arrives, not when the request was sent, so edits
        // made while waiting are what get registered.
        this.activity.register(resp.get("phone_token"), this.phone, this.activity.edtPwd.getText().toString());
    }

    @Override
    public void deliverError(ErrorResult err) {
        switch (err.getErrorCode()) {
            case PHONE_VERI_ERROR:
                ToastHelper.getInstance(this.activity).show("验证码错误，请重新获取验证码");
                return;
            default:
                super.deliverError(err);
                return;
        }
    }
}
