/*
 * Passes a click on a vote post's delete control to the view holder's onBtnDeleteClick, once the
 * debouncing base class has filtered out rapid repeated taps.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VotePostDeleteClickListener extends DebouncingOnClickListener {

    final ForumPostAdapter$VotePostViewHolder$$ViewBinder binder;
    final ForumPostAdapter.VotePostViewHolder holder;

    VotePostDeleteClickListener(ForumPostAdapter$VotePostViewHolder$$ViewBinder viewBinder, ForumPostAdapter.VotePostViewHolder viewHolder) {
        super();
        binder = viewBinder;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored; the holder captured at construction decides what gets
        // deleted.
        holder.onBtnDeleteClick();
    }
}
