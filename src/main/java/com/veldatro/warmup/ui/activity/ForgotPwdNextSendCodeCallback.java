/*
 * Handles a successful resend of the verification code from ForgotPwdNextActivity. It records the
 * send time for throttling, disables tvResend, and starts the activity's countdownTask with a
 * 60-second count. It then shows a toast saying the code was sent.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import app.prefs.ThrottleTimestamps;
import app.thread.MainThread;

import retrofit.client.Response;

class ForgotPwdNextSendCodeCallback extends ProgressCallback<Void> {

    final ForgotPwdNextActivity activity;

    ForgotPwdNextSendCodeCallback(ForgotPwdNextActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Void aVoid, Response response) {
        ThrottleTimestamps.markCurrentSendVerificationTime(activity);

        // Stays disabled until ForgotPwdNextCountdownTask reaches zero and re-enables it.
        activity.tvResend.setEnabled(false);
        // The task decrements before relabelling, so the label shows 60 now and 59 after one
        // second. The button reopens on the 60th tick.
        activity.countdownSeconds = 60;
        activity.tvResend.setText("重新发送（" + activity.countdownSeconds + "）");
        MainThread.postDelayed(activity.countdownTask, 1000L);
        ToastHelper.getInstance(activity).show("验证码已发送，注意接收");
    }
}
