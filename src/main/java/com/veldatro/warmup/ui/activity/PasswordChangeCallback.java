/*
 * Handles the result of a password change on ForgotPwdNextActivity. On success it shows a
 * confirmation toast and sends the user to login with the phone number kept from construction.
 * Error codes are handled in deliverError.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;

import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import retrofit.client.Response;

class PasswordChangeCallback extends ProgressCallback<Void> {

    final ForgotPwdNextActivity activity;
    final String phone;

    PasswordChangeCallback(ForgotPwdNextActivity activity, Context ctx, String phone) {
        super(ctx);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(Void aVoid, Response response) {
        ToastHelper.getInstance(activity).show("密码修改成功，现在就来登录吧！");
        // The stored phone is passed on so the login screen receives the number used for the
        // reset.
        activity.navigateToLogin(phone);
    }

    @Override
    public void deliverError(ErrorResult error) {
        // Only PHONETK_ERROR gets its own toast asking for a new code. Every other error code uses
        // ProgressCallback's default handling.
        switch (error.getErrorCode()) {
            case PHONETK_ERROR:
                ToastHelper.getInstance(activity).show("手机令牌失效，请重新获取验证码");
                break;
            default:
                super.deliverError(error);
                break;
        }
    }
}
