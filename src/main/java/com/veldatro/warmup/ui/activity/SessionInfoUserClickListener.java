/*
 * Butter Knife click binding that forwards a debounced tap on SessionInfoActivity's user view to
 * onBtnUserClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SessionInfoUserClickListener extends DebouncingOnClickListener {
    final SessionInfoActivity$$ViewBinder binder;
    final SessionInfoActivity activity;

    SessionInfoUserClickListener(SessionInfoActivity$$ViewBinder viewBinder, SessionInfoActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    /**
     * Repeat taps within one frame are filtered by the base class before this call.
     */
    public void doClick(View view) {
        this.activity.onBtnUserClick();
    }
}
