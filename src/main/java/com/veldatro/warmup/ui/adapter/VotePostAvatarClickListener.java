/*
 * Passes a click on a vote post's avatar to the view holder's onBtnAvatarClick, once the
 * debouncing base class has filtered out rapid repeated taps.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VotePostAvatarClickListener extends DebouncingOnClickListener {

    final ForumPostAdapter$VotePostViewHolder$$ViewBinder binder;
    final ForumPostAdapter.VotePostViewHolder holder;

    VotePostAvatarClickListener(ForumPostAdapter$VotePostViewHolder$$ViewBinder viewBinder, ForumPostAdapter.VotePostViewHolder viewHolder) {
        super();
        binder = viewBinder;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored; everything needed comes from the holder captured at
        // construction.
        holder.onBtnAvatarClick();
    }
}
