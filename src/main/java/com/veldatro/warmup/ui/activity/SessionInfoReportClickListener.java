/*
 * Butter Knife click binding that forwards a debounced tap on SessionInfoActivity's report view to
 * onBtnReportClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SessionInfoReportClickListener extends DebouncingOnClickListener {
    final SessionInfoActivity$$ViewBinder binder;
    final SessionInfoActivity activity;

    SessionInfoReportClickListener(SessionInfoActivity$$ViewBinder viewBinder, SessionInfoActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    /**
     * The base debounce drops extra taps that land within the same frame.
     */
    public void doClick(View view) {
        this.activity.onBtnReportClick();
    }
}
