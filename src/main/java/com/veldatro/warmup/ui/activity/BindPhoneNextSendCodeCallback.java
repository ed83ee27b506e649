/*
 * After a resend of the verification code succeeds, records the send time for throttling and
 * disables the resend view. It then starts a 60-second countdown by posting the activity's
 * countdown runnable one second later, and tells the user the code was sent.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import app.prefs.ThrottleTimestamps;
import app.thread.MainThread;
import retrofit.client.Response;

class BindPhoneNextSendCodeCallback extends ProgressCallback<Void> {

    final BindPhoneNextActivity activity;

    BindPhoneNextSendCodeCallback(BindPhoneNextActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Void aVoid, Response response) {
        ThrottleTimestamps.markCurrentSendVerificationTime(activity);
        activity.tvResend.setEnabled(false);
        activity.countdownSeconds = 60;
        // Shows 60 right away; the first posted tick decrements the count to 59.
        activity.tvResend.setText("重新发送（" + activity.countdownSeconds + "）");
        MainThread.postDelayed(activity.countdownRunnable, 1000L);

        ToastHelper.getInstance(activity).show("验证码已发送，注意接收");
    }

}
