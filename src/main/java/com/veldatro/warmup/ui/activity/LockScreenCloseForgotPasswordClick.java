/*
 * Debounced click listener that forwards a tap on its bound view to
 * LockScreenCloseActivity.onBtnForgotPasswordClick, filtering rapid repeat taps before that
 * handler runs.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LockScreenCloseForgotPasswordClick extends DebouncingOnClickListener {

    final LockScreenCloseActivity$$ViewBinder binder;
    final LockScreenCloseActivity activity;

    LockScreenCloseForgotPasswordClick(LockScreenCloseActivity$$ViewBinder binder, LockScreenCloseActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnForgotPasswordClick();
    }
}
