/*
 * One tick of the resend countdown, sharing countdownSeconds and tvResend with
 * RegisterNextActivity. Each run reposts itself one second later until the count reaches zero.
 */
package com.veldatro.warmup.ui.activity;

import app.thread.MainThread;

class RegisterNextCountdownTask implements Runnable {
    final RegisterNextActivity activity;

    RegisterNextCountdownTask(RegisterNextActivity registerNextActivity) {
        this.activity = registerNextActivity;
    }

    public void run() {
        // Once the activity is finishing, the chain stops and its views are left alone.
        if (!this.activity.isFinishing()) {
            this.activity.countdownSeconds--;
            // Starting from the 60 set by SendCodeCallback, the first run shows 59. The run that
            // reaches 0 restores the label and re-enables resending about 60 seconds after the
            // code was sent.
            if (this.activity.countdownSeconds > 0) {
                this.activity.tvResend.setText("重新发送（" + this.activity.countdownSeconds + "）");
                MainThread.postDelayed(this, 1000);
            } else {
                this.activity.tvResend.setText("重新发送");
                this.activity.tvResend.setEnabled(true);
            }
        }
    }
}
