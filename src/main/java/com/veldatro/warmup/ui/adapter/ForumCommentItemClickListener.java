/*
 * Passes a click on a comment row to the comment view holder's onBtnItemClick, once the debouncing
 * base class has filtered out rapid repeated taps.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForumCommentItemClickListener extends DebouncingOnClickListener {

    final ForumCommentAdapter$ViewHolder$$ViewBinder binder;
    final ForumCommentAdapter.ViewHolder holder;

    ForumCommentItemClickListener(ForumCommentAdapter$ViewHolder$$ViewBinder viewBinder, ForumCommentAdapter.ViewHolder viewHolder) {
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
