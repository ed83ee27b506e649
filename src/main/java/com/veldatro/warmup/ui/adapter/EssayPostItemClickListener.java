/*
 * Passes a click on a whole essay post row to the view holder's onBtnItemClick, once the
 * debouncing base class has filtered out rapid repeated taps.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EssayPostItemClickListener extends DebouncingOnClickListener {

    final ForumPostAdapter$EssayPostViewHolder$$ViewBinder binder;
    final ForumPostAdapter.EssayPostViewHolder holder;

    EssayPostItemClickListener(ForumPostAdapter$EssayPostViewHolder$$ViewBinder viewBinder, ForumPostAdapter.EssayPostViewHolder viewHolder) {
        super();
        binder = viewBinder;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        // Shares its handler with the content listener, so row taps and content taps lead to one
        // action.
        holder.onBtnItemClick();
    }
}
