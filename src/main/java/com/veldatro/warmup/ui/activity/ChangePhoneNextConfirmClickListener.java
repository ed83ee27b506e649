/*
 * Debounced click handler that forwards each accepted tap on the confirm button to
 * ChangePhoneNextActivity.onBtnConfirmClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePhoneNextConfirmClickListener extends DebouncingOnClickListener {
    final ChangePhoneNextActivity$$ViewBinder binder;
    final ChangePhoneNextActivity activity;

    ChangePhoneNextConfirmClickListener(ChangePhoneNextActivity$$ViewBinder changePhoneNextActivity$$ViewBinder, ChangePhoneNextActivity changePhoneNextActivity) {
        this.binder = changePhoneNextActivity$$ViewBinder;
        this.activity = changePhoneNextActivity;
    }

    /**
     * Reached only for clicks that DebouncingOnClickListener lets through, so a fast second tap
     * does not confirm twice.
     */
    @Override
    public void doClick(View view) {
        this.activity.onBtnConfirmClick();
    }
}
