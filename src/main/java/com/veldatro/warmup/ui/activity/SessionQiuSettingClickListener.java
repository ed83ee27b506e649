/*
 * Butter Knife click binding that forwards a debounced tap on SessionQiuActivity's setting view to
 * onBtnSettingClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SessionQiuSettingClickListener extends DebouncingOnClickListener {
    final SessionQiuActivity$$ViewBinder binder;
    final SessionQiuActivity activity;

    SessionQiuSettingClickListener(SessionQiuActivity$$ViewBinder viewBinder, SessionQiuActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    /**
     * Reached only after the base class lets the tap through its per-frame debounce.
     */
    public void doClick(View view) {
        this.activity.onBtnSettingClick();
    }
}
