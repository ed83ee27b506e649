/*
 * Debounced click listener that routes a tap on its bound view to
 * FirstActivity.onBtnAgeRangeAfter00sClick, so a burst of quick repeat taps is filtered first.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FirstAgeRangeAfter00sClick extends DebouncingOnClickListener {

    final FirstActivity$$ViewBinder binder;
    final FirstActivity activity;

    FirstAgeRangeAfter00sClick(FirstActivity$$ViewBinder binder, FirstActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnAgeRangeAfter00sClick();
    }
}
