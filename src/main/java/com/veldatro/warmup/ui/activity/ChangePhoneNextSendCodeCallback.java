/*
 * Success handler for a code request on the second phone-change step: it records the send time,
 * disables resend, starts a 60-second countdown and confirms with a toast. Errors are not
 * overridden and keep ProgressCallback's own handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import app.prefs.ThrottleTimestamps;
import app.thread.MainThread;
import net.ProgressCallback;
import com.veldatro.warmup.ui.widget.ToastHelper;

import retrofit.client.Response;

class ChangePhoneNextSendCodeCallback extends ProgressCallback<Void> {
    final ChangePhoneNextActivity activity;

    ChangePhoneNextSendCodeCallback(ChangePhoneNextActivity changePhoneNextActivity, Context context) {
        super(context);
        this.activity = changePhoneNextActivity;
    }

    @Override
    public void deliverSuccess(Void unused, Response response) {
        ThrottleTimestamps.markCurrentSendVerificationTime(this.activity);
        this.activity.tvResend.setEnabled(false);
        // The label shows the full 60 at once, and countdownRunnable is posted one second later to
        // take over the ticking.
        this.activity.countdownSeconds = 60;
        this.activity.tvResend.setText("重新发送" + "（" + this.activity.countdownSeconds + "）");
        MainThread.postDelayed(this.activity.countdownRunnable, 1000);
        ToastHelper.getInstance(this.activity).show("验证码已发送，注意接收");
    }
}
