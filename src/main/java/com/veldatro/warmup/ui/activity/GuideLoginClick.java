/*
 * Debounced click listener that forwards a tap on its bound view to GuideActivity.onBtnLoginClick,
 * filtering rapid repeat taps first.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideLoginClick extends DebouncingOnClickListener {

    final GuideActivity$$ViewBinder binder;
    final GuideActivity activity;

    GuideLoginClick(GuideActivity$$ViewBinder binder, GuideActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnLoginClick();
    }
}
