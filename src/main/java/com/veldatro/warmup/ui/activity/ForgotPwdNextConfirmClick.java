/*
 * Debounced click listener that forwards a tap on its bound view to
 * ForgotPwdNextActivity.onBtnConfirmClick, filtering rapid repeat taps before the confirm handler
 * runs.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPwdNextConfirmClick extends DebouncingOnClickListener {

    final ForgotPwdNextActivity$$ViewBinder binder;
    final ForgotPwdNextActivity activity;

    ForgotPwdNextConfirmClick(ForgotPwdNextActivity$$ViewBinder binder, ForgotPwdNextActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnConfirmClick();
    }
}
