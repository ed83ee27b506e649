/*
 * Debounced click listener that forwards a tap on its bound view to LaunchActivity.onBtnLinkClick,
 * filtering rapid repeat taps first.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LaunchLinkClick extends DebouncingOnClickListener {

    final LaunchActivity$$ViewBinder binder;
    final LaunchActivity activity;

    LaunchLinkClick(LaunchActivity$$ViewBinder binder, LaunchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnLinkClick();
    }
}
