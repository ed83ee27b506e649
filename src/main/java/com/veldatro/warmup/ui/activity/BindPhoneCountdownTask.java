/*
 * Counts down the resend delay on BindPhoneNextActivity once per second by reposting itself on the
 * main thread, updating the resend label on each tick.
 */
package com.veldatro.warmup.ui.activity;

import app.thread.MainThread;

class BindPhoneCountdownTask implements Runnable {

    final BindPhoneNextActivity activity;

    BindPhoneCountdownTask(BindPhoneNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Stops the chain once the activity is closing, so no further posts are made.
        if (activity.isFinishing()) return;
        activity.countdownSeconds--;

        if (activity.countdownSeconds > 0) {
            activity.tvResend.setText("重新发送（" + activity.countdownSeconds + "）");
            MainThread.postDelayed(this, 1000L);
        } else {
            // At zero the label drops the count and becomes clickable again; no repost is made.
            activity.tvResend.setText("重新发送");
            activity.tvResend.setEnabled(true);
        }
    }

}
