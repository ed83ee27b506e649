/*
 * Butter Knife click binding that forwards a tap on RegisterNextActivity's confirm view to its
 * onBtnConfirmClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterNextConfirmClickListener extends DebouncingOnClickListener {
    final RegisterNextActivity$$ViewBinder binder;
    final RegisterNextActivity activity;

    RegisterNextConfirmClickListener(RegisterNextActivity$$ViewBinder viewBinder, RegisterNextActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    /**
     * The debounce in the base class lets only one of several taps in the same frame reach this
     * method.
     */
    public void doClick(View view) {
        this.activity.onBtnConfirmClick();
    }
}
