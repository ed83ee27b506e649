/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through, after dropping
 * rapid repeats, to BindPhoneActivity.onBtnNextStepClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextStepListener extends DebouncingOnClickListener {

    final BindPhoneActivity$$ViewBinder binder;
    final BindPhoneActivity activity;

    NextStepListener(BindPhoneActivity$$ViewBinder binder, BindPhoneActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnNextStepClick();
    }
}
