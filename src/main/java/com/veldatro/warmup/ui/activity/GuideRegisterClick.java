/*
 * Debounced click listener that forwards a tap on its bound view to
 * GuideActivity.onBtnRegisterClick, filtering rapid repeat taps first.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideRegisterClick extends DebouncingOnClickListener {

    final GuideActivity$$ViewBinder binder;
    final GuideActivity activity;

    GuideRegisterClick(GuideActivity$$ViewBinder binder, GuideActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnRegisterClick();
    }
}
