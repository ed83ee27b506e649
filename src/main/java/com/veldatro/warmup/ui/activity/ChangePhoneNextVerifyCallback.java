/*
 * Handles the check of the SMS code for the new phone. Success yields a phone_token, which goes
 * together with the activity's stored passwordToken and the phone to submitChangePhone to start
 * the final request. A wrong code gets its own toast.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import net.ProgressCallback;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.Map;

import retrofit.client.Response;

class ChangePhoneNextVerifyCallback extends ProgressCallback<Map<String, String>> {
    final ChangePhoneNextActivity activity;
    final String phone;

    ChangePhoneNextVerifyCallback(ChangePhoneNextActivity changePhoneNextActivity, Context context, String phone) {
        super(context);
        this.activity = changePhoneNextActivity;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(Map<String, String> map, Response response) {
        // If the response map lacks phone_token, Map.get yields null and that null is passed on
        // unchanged.
        this.activity.submitChangePhone(map.get("phone_token"), this.activity.passwordToken, this.phone);
    }

    @Override
    public void deliverError(ErrorResult errorResult) {
        switch (errorResult.getErrorCode()) {
            case PHONE_VERI_ERROR:
                ToastHelper.getInstance(this.activity).show("验证码错误，请重新获取验证码");
                return;
            // Every other error code falls back to ProgressCallback's handling.
            default:
                super.deliverError(errorResult);
                return;
        }
    }
}
