/*
 * Butter Knife click binding that sends a debounced tap on the avatar view of ReplyAskTextActivity
 * to its onBtnAvatarClick handler.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplyAskTextAvatarClickListener extends DebouncingOnClickListener {
    final ReplyAskTextActivity$$ViewBinder binder;
    final ReplyAskTextActivity activity;

    ReplyAskTextAvatarClickListener(ReplyAskTextActivity$$ViewBinder viewBinder, ReplyAskTextActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    /**
     * The base class filters repeat taps within a frame before this runs.
     */
    public void doClick(View view) {
        this.activity.onBtnAvatarClick();
    }
}
