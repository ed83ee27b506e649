/*
 * Debounced click handler that forwards each accepted tap on the confirm button to
 * ChangePwdActivity.onBtnConfirmClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePwdConfirmClickListener extends DebouncingOnClickListener {
    final ChangePwdActivity$$ViewBinder binder;
    final ChangePwdActivity activity;

    ChangePwdConfirmClickListener(ChangePwdActivity$$ViewBinder changePwdActivity$$ViewBinder, ChangePwdActivity changePwdActivity) {
        this.binder = changePwdActivity$$ViewBinder;
        this.activity = changePwdActivity;
    }

    /**
     * Runs only for clicks that pass the debounce, so one tap starts one request.
     */
    @Override
    public void doClick(View view) {
        this.activity.onBtnConfirmClick();
    }
}
