/*
 * Click listener that forwards a tap to PostActivity.onBtnSendClick(). ButterKnife's
 * DebouncingOnClickListener base filters rapid repeated clicks before calling doClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostSendClickListener extends DebouncingOnClickListener {
    final PostActivity$$ViewBinder binder;
    final PostActivity target;

    PostSendClickListener(PostActivity$$ViewBinder binder, PostActivity postActivity) {
        this.binder = binder;
        this.target = postActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onBtnSendClick();
    }
}
