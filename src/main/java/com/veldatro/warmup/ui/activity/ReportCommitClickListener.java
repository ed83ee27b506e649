/*
 * Debounced click handler, built with the report screen's view binder, that forwards each accepted
 * click to the screen's commit handler.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Extending DebouncingOnClickListener means rapid repeat clicks are dropped before doClick runs.
 */
class ReportCommitClickListener extends DebouncingOnClickListener {
    final SessionReportActivity$$ViewBinder binder;
    final SessionReportActivity activity;

    ReportCommitClickListener(SessionReportActivity$$ViewBinder binder, SessionReportActivity activity) {
        this.binder = binder;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onBtnCommitClick();
    }
}
