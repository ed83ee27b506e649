/*
 * Passes each click that ButterKnife's DebouncingOnClickListener lets through, after it drops
 * rapid repeats, straight to AuthErrorActivity.onBtnCloseClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthErrorCloseListener extends DebouncingOnClickListener {

    final AuthErrorActivity$$ViewBinder binder;
    final AuthErrorActivity activity;

    AuthErrorCloseListener(AuthErrorActivity$$ViewBinder binder, AuthErrorActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnCloseClick();
    }
}
