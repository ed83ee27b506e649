/*
 * Debounced click listener that forwards a tap on its bound view to
 * ForgotPwdNextActivity.onBtnResendClick, filtering rapid repeat taps before the resend handler
 * runs.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPwdNextResendClick extends DebouncingOnClickListener {

    final ForgotPwdNextActivity$$ViewBinder binder;
    final ForgotPwdNextActivity activity;

    ForgotPwdNextResendClick(ForgotPwdNextActivity$$ViewBinder binder, ForgotPwdNextActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnResendClick();
    }
}
