/*
 * Routes a debounced tap to PostTextHeaderViewHolder.onBtnWarmClick, which the ButterKnife base
 * class calls at most once per posted re-enable.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostTextWarmClickListener extends DebouncingOnClickListener {

    final PostTextHeaderViewHolder$$ViewBinder binder;

    final PostTextHeaderViewHolder viewHolder;

    PostTextWarmClickListener(PostTextHeaderViewHolder$$ViewBinder binder, PostTextHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnWarmClick();
    }

}
