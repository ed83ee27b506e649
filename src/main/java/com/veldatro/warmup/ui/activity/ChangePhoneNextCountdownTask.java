/*
 * Ticks the resend-code countdown on ChangePhoneNextActivity once a second, using the activity's
 * shared countdownSeconds field, then restores and re-enables the resend label at zero.
 */
package com.veldatro.warmup.ui.activity;

import app.thread.MainThread;

class ChangePhoneNextCountdownTask implements Runnable {
    final ChangePhoneNextActivity activity;

    ChangePhoneNextCountdownTask(ChangePhoneNextActivity changePhoneNextActivity) {
        this.activity = changePhoneNextActivity;
    }

    @Override
    public void run() {
        // A finishing activity stops the chain of reposts, so no further ticks touch its views.
        if (!this.activity.isFinishing()) {
            this.activity.countdownSeconds = this.activity.countdownSeconds - 1;
            // From 2, one run shows 1 and reposts itself; the next run reaches 0 and re-enables
            // resend.
            if (this.activity.countdownSeconds > 0) {
                this.activity.tvResend.setText("重新发送（" + this.activity.countdownSeconds + "）");
                MainThread.postDelayed(this, 1000);
                return;
            }
            this.activity.tvResend.setText("重新发送");
            this.activity.tvResend.setEnabled(true);
        }
    }
}
