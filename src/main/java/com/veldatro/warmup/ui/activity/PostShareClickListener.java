/*
 * Click listener that forwards a tap to PostActivity.onBtnShareClick(). ButterKnife's
 * DebouncingOnClickListener base filters rapid repeated clicks before calling doClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostShareClickListener extends DebouncingOnClickListener {
    final PostActivity$$ViewBinder binder;
    final PostActivity target;

    PostShareClickListener(PostActivity$$ViewBinder binder, PostActivity postActivity) {
        this.binder = binder;
        this.target = postActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onBtnShareClick();
    }
}
