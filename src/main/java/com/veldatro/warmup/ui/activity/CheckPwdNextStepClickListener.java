/*
 * Routes a click on the next-step button to CheckPwdActivity.onBtnNextStepClick. Because it
 * extends ButterKnife's DebouncingOnClickListener, doClick is the hook that receives the debounced
 * click.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class CheckPwdNextStepClickListener extends DebouncingOnClickListener {

    final CheckPwdActivity$$ViewBinder binder;

    final CheckPwdActivity activity;

    CheckPwdNextStepClickListener(CheckPwdActivity$$ViewBinder binder, CheckPwdActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnNextStepClick();
    }
}
