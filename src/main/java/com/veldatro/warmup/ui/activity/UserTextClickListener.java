/*
 * Debounced click handler, built with the user session screen's view binder, that forwards each
 * accepted click to the screen's text button handler.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Rapid repeat clicks are dropped by DebouncingOnClickListener before doClick runs.
 */
class UserTextClickListener extends DebouncingOnClickListener {
    final SessionUserActivity$$ViewBinder binder;
    final SessionUserActivity activity;

    UserTextClickListener(SessionUserActivity$$ViewBinder binder, SessionUserActivity activity) {
        this.binder = binder;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onBtnTextClick();
    }
}
