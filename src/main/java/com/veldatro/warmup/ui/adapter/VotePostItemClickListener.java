/*
 * Passes a click on a whole vote post row to the view holder's onBtnItemClick, once the debouncing
 * base class has filtered out rapid repeated taps.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VotePostItemClickListener extends DebouncingOnClickListener {

    final ForumPostAdapter$VotePostViewHolder$$ViewBinder binder;
    final ForumPostAdapter.VotePostViewHolder holder;

    VotePostItemClickListener(ForumPostAdapter$VotePostViewHolder$$ViewBinder viewBinder, ForumPostAdapter.VotePostViewHolder viewHolder) {
        super();
        binder = viewBinder;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored; the holder captured at construction supplies all context.
        holder.onBtnItemClick();
    }
}
