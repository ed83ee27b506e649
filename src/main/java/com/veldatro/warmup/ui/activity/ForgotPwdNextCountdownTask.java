/*
 * One-second tick for the resend countdown on ForgotPwdNextActivity. Each run decrements the
 * activity's countdownSeconds, relabels tvResend with the remaining count and reposts itself. When
 * the count reaches zero it restores the plain label and enables the button.
 */
package com.veldatro.warmup.ui.activity;

import app.thread.MainThread;

class ForgotPwdNextCountdownTask implements Runnable {

    final ForgotPwdNextActivity activity;

    ForgotPwdNextCountdownTask(ForgotPwdNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Ends the chain once the activity is finishing, so no later tick touches its views.
        if (activity.isFinishing()) return;

        activity.countdownSeconds--;
        if (activity.countdownSeconds > 0) {
            activity.tvResend.setText("重新发送（" + activity.countdownSeconds + "）");
            MainThread.postDelayed(this, 1000L);
        } else {
            activity.tvResend.setText("重新发送");
            activity.tvResend.setEnabled(true);
        }
    }
}
