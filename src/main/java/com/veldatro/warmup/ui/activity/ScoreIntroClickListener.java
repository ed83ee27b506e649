/*
 * Butter Knife click binding that forwards a debounced tap on ScoreActivity's intro view to
 * onBtnIntroClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScoreIntroClickListener extends DebouncingOnClickListener {
    final ScoreActivity$$ViewBinder binder;
    final ScoreActivity activity;

    ScoreIntroClickListener(ScoreActivity$$ViewBinder viewBinder, ScoreActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    /**
     * Repeat taps within one frame are filtered by the base class first.
     */
    public void doClick(View view) {
        this.activity.onBtnIntroClick();
    }
}
