/*
 * Shows a downloaded launch image once its delay has passed. If LaunchActivity is still alive, it
 * records the launch info, sets the background bitmap, shows the skip button with the remaining
 * seconds and starts the one-second countdown.
 */
package com.veldatro.warmup.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import app.thread.MainThread;

class LaunchImageShowTask implements Runnable {

    final LaunchImageTarget imageTarget;
    final Bitmap bitmap;

    LaunchImageShowTask(LaunchImageTarget imageTarget, Bitmap bitmap) {
        this.imageTarget = imageTarget;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (!imageTarget.activity.isFinishing()) {
            // Setting launchInfo stops LaunchNextStepTask from navigating, because that task only
            // acts while launchInfo is null.
            imageTarget.activity.launchInfo = imageTarget.launch;
            imageTarget.activity.imgBackground.setImageBitmap(bitmap);
            imageTarget.activity.btnSkip.setText("跳过 " + imageTarget.activity.skipCountdown + "s");
            imageTarget.activity.btnSkip.setVisibility(View.VISIBLE);
            MainThread.postDelayed(imageTarget.activity.countdownTask, 1000L);
        }
    }
}
