/*
 * Butter Knife click binding that forwards a debounced tap on ReplyAskVoiceActivity's cancel view
 * to onBtnCancelClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplyAskVoiceCancelClickListener extends DebouncingOnClickListener {
    final ReplyAskVoiceActivity$$ViewBinder binder;
    final ReplyAskVoiceActivity activity;

    ReplyAskVoiceCancelClickListener(ReplyAskVoiceActivity$$ViewBinder viewBinder, ReplyAskVoiceActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    /**
     * The tapped view is passed on, since this handler takes it as an argument.
     */
    public void doClick(View view) {
        this.activity.onBtnCancelClick(view);
    }
}
