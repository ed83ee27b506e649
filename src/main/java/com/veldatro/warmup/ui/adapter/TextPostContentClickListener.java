/*
 * Passes a click on a text post's content area to the view holder's onBtnItemClick, once the
 * debouncing base class has filtered out rapid repeated taps.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TextPostContentClickListener extends DebouncingOnClickListener {

    final ForumPostAdapter$TextPostViewHolder$$ViewBinder binder;
    final ForumPostAdapter.TextPostViewHolder holder;

    TextPostContentClickListener(ForumPostAdapter$TextPostViewHolder$$ViewBinder viewBinder, ForumPostAdapter.TextPostViewHolder viewHolder) {
        super();
        binder = viewBinder;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        // Calls the same handler as the whole-item listener, so tapping the content behaves
        // exactly like tapping the row.
        holder.onBtnItemClick();
    }
}
