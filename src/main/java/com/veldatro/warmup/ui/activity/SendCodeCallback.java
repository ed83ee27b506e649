/*
 * After a verification code is sent, the send time is recorded through ThrottleTimestamps and the
 * resend view is locked. The 60-second countdown that RegisterNextCountdownTask carries on is then
 * started, and a toast tells the user the code is on its way.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.ui.widget.ToastHelper;

import app.prefs.ThrottleTimestamps;
import app.thread.MainThread;
import net.ProgressCallback;
import retrofit.client.Response;

class SendCodeCallback extends ProgressCallback<Void> {
    final RegisterNextActivity activity;

    SendCodeCallback(RegisterNextActivity registerNextActivity, Context context) {
        super(context);
        this.activity = registerNextActivity;
    }

    @Override
    public void deliverSuccess(Void resp, Response response) {
        ThrottleTimestamps.markCurrentSendVerificationTime(this.activity);
        // The view stays disabled until the countdown task reaches zero and enables it again.
        this.activity.tvResend.setEnabled(false);
        this.activity.countdownSeconds = 60;
        this.activity.tvResend.setText("重新发送（" + this.activity.countdownSeconds + "）");
        // The activity's shared task is posted, so the first tick shows 59 one second after this
        // label shows 60.
        MainThread.postDelayed(this.activity.countdownTask, 1000);
        ToastHelper.getInstance(this.activity).show("验证码已发送，注意接收");
    }
}
