/*
 * Passes a click on an essay post's like control to the view holder's onBtnLikeClick, once the
 * debouncing base class has filtered out rapid repeated taps.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EssayPostLikeClickListener extends DebouncingOnClickListener {

    final ForumPostAdapter$EssayPostViewHolder$$ViewBinder binder;
    final ForumPostAdapter.EssayPostViewHolder holder;

    EssayPostLikeClickListener(ForumPostAdapter$EssayPostViewHolder$$ViewBinder viewBinder, ForumPostAdapter.EssayPostViewHolder viewHolder) {
        super();
        binder = viewBinder;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored; everything needed comes from the holder captured at
        // construction.
        holder.onBtnLikeClick();
    }
}
