/*
 * Butter Knife click binding that forwards a debounced tap on ReplyAskVoiceActivity's submit view
 * to onBtnSubmitClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplyAskVoiceSubmitClickListener extends DebouncingOnClickListener {
    final ReplyAskVoiceActivity$$ViewBinder binder;
    final ReplyAskVoiceActivity activity;

    ReplyAskVoiceSubmitClickListener(ReplyAskVoiceActivity$$ViewBinder viewBinder, ReplyAskVoiceActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    /**
     * The view goes along with the call, and the base debounce stops one double tap from
     * submitting twice.
     */
    public void doClick(View view) {
        this.activity.onBtnSubmitClick(view);
    }
}
