/*
 * Butter Knife click binding that forwards a debounced tap on ReplyAskTextActivity's close view to
 * its onBtnCloseClick handler.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplyAskTextCloseClickListener extends DebouncingOnClickListener {
    final ReplyAskTextActivity$$ViewBinder binder;
    final ReplyAskTextActivity activity;

    ReplyAskTextCloseClickListener(ReplyAskTextActivity$$ViewBinder viewBinder, ReplyAskTextActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    /**
     * Called only after the base class's debounce check, so a quick double tap closes once.
     */
    public void doClick(View view) {
        this.activity.onBtnCloseClick();
    }
}
