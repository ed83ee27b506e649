/*
 * Debounced click listener that forwards a tap on its bound view to
 * LockScreenActivity.onBtnForgotPasswordClick, filtering rapid repeat taps first.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LockScreenForgotPasswordClick extends DebouncingOnClickListener {

    final LockScreenActivity$$ViewBinder binder;
    final LockScreenActivity activity;

    LockScreenForgotPasswordClick(LockScreenActivity$$ViewBinder binder, LockScreenActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnForgotPasswordClick();
    }
}
