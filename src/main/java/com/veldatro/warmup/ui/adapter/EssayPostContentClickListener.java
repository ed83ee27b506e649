/*
 * Passes a click on an essay post's content area to the view holder's onBtnItemClick, once the
 * debouncing base class has filtered out rapid repeated taps.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EssayPostContentClickListener extends DebouncingOnClickListener {

    final ForumPostAdapter$EssayPostViewHolder$$ViewBinder binder;
    final ForumPostAdapter.EssayPostViewHolder holder;

    EssayPostContentClickListener(ForumPostAdapter$EssayPostViewHolder$$ViewBinder viewBinder, ForumPostAdapter.EssayPostViewHolder viewHolder) {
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
