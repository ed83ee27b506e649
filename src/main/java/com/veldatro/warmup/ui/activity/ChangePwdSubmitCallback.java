/*
 * Handles the first request of a password change, the one answered with a password_token. On
 * success that token and the new-password text go to submitNewPassword. A wrong old password gets
 * its own toast.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import net.ProgressCallback;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.Map;

import retrofit.client.Response;

class ChangePwdSubmitCallback extends ProgressCallback<Map<String, String>> {
    final ChangePwdActivity activity;

    ChangePwdSubmitCallback(ChangePwdActivity changePwdActivity, Context context) {
        super(context);
        this.activity = changePwdActivity;
    }

    @Override
    public void deliverSuccess(Map<String, String> map, Response response) {
        // The new password is read from the field when the response arrives, not when the request
        // was sent, so edits made while waiting are what get submitted.
        this.activity.submitNewPassword(map.get("password_token"), this.activity.edtNewPwd.getText().toString());
    }

    @Override
    public void deliverError(ErrorResult errorResult) {
        switch (errorResult.getErrorCode()) {
            case PASSWD_ERROR:
                ToastHelper.getInstance(this.activity).show("原密码错误");
                return;
            // Any other error code keeps ProgressCallback's handling.
            default:
                super.deliverError(errorResult);
                return;
        }
    }
}
