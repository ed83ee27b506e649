/*
 * Debounced click listener that forwards a tap on its bound view to
 * LockScreenChangeActivity.onBtnForgotPasswordClick, filtering rapid repeat taps before that
 * handler runs.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LockScreenChangeForgotPasswordClick extends DebouncingOnClickListener {

    final LockScreenChangeActivity$$ViewBinder binder;
    final LockScreenChangeActivity activity;

    LockScreenChangeForgotPasswordClick(LockScreenChangeActivity$$ViewBinder binder, LockScreenChangeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnForgotPasswordClick();
    }
}
