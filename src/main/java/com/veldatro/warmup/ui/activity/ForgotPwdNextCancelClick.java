/*
 * Debounced click listener that forwards a tap on its bound view to
 * ForgotPwdNextActivity.onBtnCancelClick, filtering rapid repeat taps before the handler runs.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPwdNextCancelClick extends DebouncingOnClickListener {

    final ForgotPwdNextActivity$$ViewBinder binder;
    final ForgotPwdNextActivity activity;

    ForgotPwdNextCancelClick(ForgotPwdNextActivity$$ViewBinder binder, ForgotPwdNextActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnCancelClick();
    }
}
