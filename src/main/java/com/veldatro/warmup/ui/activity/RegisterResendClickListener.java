/*
 * Click listener that forwards a tap to RegisterNextActivity.onBtnResendClick(). ButterKnife's
 * DebouncingOnClickListener base filters rapid repeated clicks before calling doClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterResendClickListener extends DebouncingOnClickListener {
    final RegisterNextActivity$$ViewBinder binder;
    final RegisterNextActivity target;

    RegisterResendClickListener(RegisterNextActivity$$ViewBinder binder, RegisterNextActivity registerNextActivity) {
        this.binder = binder;
        this.target = registerNextActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onBtnResendClick();
    }
}
