/*
 * Debounced click listener that forwards a tap on its bound view to
 * ForgotPwdActivity.onBtnNextStepClick, filtering rapid repeat taps first.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPwdNextStepClick extends DebouncingOnClickListener {

    final ForgotPwdActivity$$ViewBinder binder;
    final ForgotPwdActivity activity;

    ForgotPwdNextStepClick(ForgotPwdActivity$$ViewBinder binder, ForgotPwdActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnNextStepClick();
    }
}
