/*
 * Verification step of the password reset on ForgotPwdNextActivity. On success it takes
 * phone_token from the response map and passes it, with the stored phone and the typed new
 * password, to activity.resetPassword.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;

import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import java.util.Map;

import retrofit.client.Response;

class ForgotPwdResetCallback extends ProgressCallback<Map<String, String>> {

    final ForgotPwdNextActivity activity;
    final String phone;

    ForgotPwdResetCallback(ForgotPwdNextActivity activity, Context ctx, String phone) {
        super(ctx);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(Map<String, String> hash, Response response) {
        final String phoneToken = hash.get("phone_token");
        // The password is read when the response arrives, not when the request was made. Any edit
        // made while the request is in flight is what gets passed on.
        activity.resetPassword(phoneToken, phone, activity.edtPwd.getText().toString());
    }

    @Override
    public void deliverError(ErrorResult error) {
        // Only PHONE_VERI_ERROR gets its own toast asking for a new code. Every other error code
        // falls back to ProgressCallback's default handling.
        switch (error.getErrorCode()) {
            case PHONE_VERI_ERROR:
                ToastHelper.getInstance(activity).show("验证码错误，请重新获取验证码");
                break;
            default:
                super.deliverError(error);
                break;
        }
    }
}
