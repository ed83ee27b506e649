/*
 * Passes a click on a text post's hide control to the view holder's onBtnHideClick, once the
 * debouncing base class has filtered out rapid repeated taps.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TextPostHideClickListener extends DebouncingOnClickListener {

    final ForumPostAdapter$TextPostViewHolder$$ViewBinder binder;
    final ForumPostAdapter.TextPostViewHolder holder;

    TextPostHideClickListener(ForumPostAdapter$TextPostViewHolder$$ViewBinder viewBinder, ForumPostAdapter.TextPostViewHolder viewHolder) {
        super();
        binder = viewBinder;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored; the holder captured at construction supplies all context.
        holder.onBtnHideClick();
    }
}
