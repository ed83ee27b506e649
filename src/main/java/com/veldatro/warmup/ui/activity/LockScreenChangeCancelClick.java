/*
 * Debounced click listener that forwards a tap on its bound view to
 * LockScreenChangeActivity.onBtnCancelClick, filtering rapid repeat taps before the cancel handler
 * runs.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LockScreenChangeCancelClick extends DebouncingOnClickListener {

    final LockScreenChangeActivity$$ViewBinder binder;
    final LockScreenChangeActivity activity;

    LockScreenChangeCancelClick(LockScreenChangeActivity$$ViewBinder binder, LockScreenChangeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnCancelClick();
    }
}
