/*
 * Debounced click handler, built with the summary screen's view binder, that forwards each
 * accepted click to the screen's info handler.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Extending DebouncingOnClickListener means rapid repeat clicks are dropped before doClick runs.
 */
class SummaryInfoClickListener extends DebouncingOnClickListener {
    final SessionSummaryActivity$$ViewBinder binder;
    final SessionSummaryActivity activity;

    SummaryInfoClickListener(SessionSummaryActivity$$ViewBinder binder, SessionSummaryActivity activity) {
        this.binder = binder;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onBtnInfoClick();
    }
}
