/*
 * Passes a click on a text post's avatar to the view holder's onBtnAvatarClick, once the
 * debouncing base class has filtered out rapid repeated taps.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TextPostAvatarClickListener extends DebouncingOnClickListener {

    final ForumPostAdapter$TextPostViewHolder$$ViewBinder binder;
    final ForumPostAdapter.TextPostViewHolder holder;

    TextPostAvatarClickListener(ForumPostAdapter$TextPostViewHolder$$ViewBinder viewBinder, ForumPostAdapter.TextPostViewHolder viewHolder) {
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
