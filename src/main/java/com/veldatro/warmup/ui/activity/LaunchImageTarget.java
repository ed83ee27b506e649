/*
 * Picasso target for the launch image. On load it schedules LaunchImageShowTask so the image
 * appears about 1200 ms after startTime. Failures and placeholders are ignored, which leaves the
 * default launch navigation to run.
 */
package com.veldatro.warmup.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.veldatro.warmup.model.entity.app.AppInfo;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.thread.MainThread;

class LaunchImageTarget implements Target {

    final LaunchActivity activity;
    final long startTime;
    final AppInfo.Launch launch;

    LaunchImageTarget(LaunchActivity activity, long startTime, AppInfo.Launch launch) {
        this.activity = activity;
        this.startTime = startTime;
        this.launch = launch;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Skips scheduling when the activity is already closing.
        if (!activity.isFinishing()) {
            final long now = System.currentTimeMillis();
            final long diff = now - startTime;
            // Example: a load 500 ms after start gives a 700 ms delay. A load later than 1200 ms
            // gives a negative delay.
            MainThread.postDelayed(new LaunchImageShowTask(this, bitmap), 1200L - diff);
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
