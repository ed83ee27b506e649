/*
 * Butter Knife click binding that forwards a debounced tap on ReplyAskTextActivity's commit view
 * to its onBtnCommitClick handler.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplyAskTextCommitClickListener extends DebouncingOnClickListener {
    final ReplyAskTextActivity$$ViewBinder binder;
    final ReplyAskTextActivity activity;

    ReplyAskTextCommitClickListener(ReplyAskTextActivity$$ViewBinder viewBinder, ReplyAskTextActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    /**
     * The base class's debounce keeps a fast double tap from committing twice in one frame.
     */
    public void doClick(View view) {
        this.activity.onBtnCommitClick();
    }
}
