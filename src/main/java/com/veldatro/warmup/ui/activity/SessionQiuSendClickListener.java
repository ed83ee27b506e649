/*
 * Butter Knife click binding that forwards a debounced tap on SessionQiuActivity's send view to
 * onBtnSendClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SessionQiuSendClickListener extends DebouncingOnClickListener {
    final SessionQiuActivity$$ViewBinder binder;
    final SessionQiuActivity activity;

    SessionQiuSendClickListener(SessionQiuActivity$$ViewBinder viewBinder, SessionQiuActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    /**
     * The base class's debounce keeps one fast double tap from sending twice.
     */
    public void doClick(View view) {
        this.activity.onBtnSendClick();
    }
}
