/*
 * Butter Knife click binding that routes a debounced tap on ReplyAskVoiceActivity's play view to
 * onBtnPlayClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplyAskVoicePlayClickListener extends DebouncingOnClickListener {
    final ReplyAskVoiceActivity$$ViewBinder binder;
    final ReplyAskVoiceActivity activity;

    ReplyAskVoicePlayClickListener(ReplyAskVoiceActivity$$ViewBinder viewBinder, ReplyAskVoiceActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    /**
     * The clicked view is handed over as is; the base debounce has already dropped repeats within
     * the frame.
     */
    public void doClick(View view) {
        this.activity.onBtnPlayClick(view);
    }
}
