/*
 * Handles the verification-code check. On success it takes phone_token from the reply map and has
 * BindPhoneNextActivity submit the binding with that token, the phone and the current password
 * field text. A wrong-code error shows its own toast, and other errors go to the base handler.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.Map;

import net.ProgressCallback;
import retrofit.client.Response;

class BindPhoneVerifyCallback extends ProgressCallback<Map<String, String>> {

    final BindPhoneNextActivity activity;
    final String phone;

    BindPhoneVerifyCallback(BindPhoneNextActivity activity, Context context, String phone) {
        super(context);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(Map<String, String> data, Response response) {
        // If the key is absent, Map.get yields null, and that null is passed on unchanged.
        String phoneToken = data.get("phone_token");
        activity.submitBindPhone(phoneToken, phone, activity.edtPwd.getText().toString());
    }

    @Override
    public void deliverError(ErrorResult error) {
        switch (error.getErrorCode()) {
            case PHONE_VERI_ERROR:
                ToastHelper.getInstance(activity).show("验证码错误，请重新获取验证码");
                return;
        }
        super.deliverError(error);
    }

}
