/*
 * Forwards a debounced click to PostTextHeaderViewHolder.onBtnAvatarClick.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostTextAvatarClickListener extends DebouncingOnClickListener {

    final PostTextHeaderViewHolder$$ViewBinder binder;

    final PostTextHeaderViewHolder viewHolder;

    PostTextAvatarClickListener(PostTextHeaderViewHolder$$ViewBinder binder, PostTextHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    /**
     * ButterKnife clears its shared enabled flag before this runs and restores it in a task posted
     * to the view.
     */
    @Override
    public void doClick(View v) {
        viewHolder.onBtnAvatarClick();
    }

}
