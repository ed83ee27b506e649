/*
 * Passes a click on a whole text post row to the view holder's onBtnItemClick, once the debouncing
 * base class has filtered out rapid repeated taps.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TextPostItemClickListener extends DebouncingOnClickListener {

    final ForumPostAdapter$TextPostViewHolder$$ViewBinder binder;
    final ForumPostAdapter.TextPostViewHolder holder;

    TextPostItemClickListener(ForumPostAdapter$TextPostViewHolder$$ViewBinder viewBinder, ForumPostAdapter.TextPostViewHolder viewHolder) {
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
