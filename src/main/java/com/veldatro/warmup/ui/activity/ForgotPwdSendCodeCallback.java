/*
 * Success path for sending a verification code from ForgotPwdActivity. It records the send time,
 * shows a toast saying the code was sent, then moves to the next step with the phone number.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import app.prefs.ThrottleTimestamps;

import retrofit.client.Response;

class ForgotPwdSendCodeCallback extends ProgressCallback<Void> {

    final ForgotPwdActivity activity;
    final String phone;

    ForgotPwdSendCodeCallback(ForgotPwdActivity activity, Context ctx, String phone) {
        super(ctx);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(Void aVoid, Response response) {
        // Recorded first, so later canSendNewVerification checks are throttled from this send.
        ThrottleTimestamps.markCurrentSendVerificationTime(activity);

        ToastHelper.getInstance(activity).show("验证码已发送，注意接收");

        activity.goToNextStep(phone);
    }
}
