/*
 * Passes a click on a text post's delete control to the view holder's onBtnDeleteClick, once the
 * debouncing base class has filtered out rapid repeated taps.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TextPostDeleteClickListener extends DebouncingOnClickListener {

    final ForumPostAdapter$TextPostViewHolder$$ViewBinder binder;
    final ForumPostAdapter.TextPostViewHolder holder;

    TextPostDeleteClickListener(ForumPostAdapter$TextPostViewHolder$$ViewBinder viewBinder, ForumPostAdapter.TextPostViewHolder viewHolder) {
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
