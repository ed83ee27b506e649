/*
 * Ticks the skip-button countdown on LaunchActivity. Each second it decrements skipCountdown,
 * updates the button text and reposts the activity's countdownTask. At zero it navigates to main;
 * for example, 3 shows 2, 1 and 0, then navigates.
 */
package com.veldatro.warmup.ui.activity;

import app.thread.MainThread;

class LaunchCountdownTask implements Runnable {

    final LaunchActivity activity;

    LaunchCountdownTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.skipCountdown--;
            activity.btnSkip.setText("跳过 " + activity.skipCountdown + "s");
            if (activity.skipCountdown > 0)
                MainThread.postDelayed(activity.countdownTask, 1000L);
            else
                activity.navigateToMain();
        }
    }
}
