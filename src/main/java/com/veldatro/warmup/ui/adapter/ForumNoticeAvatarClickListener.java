/*
 * Passes a click on a notice's avatar to the notice view holder's onBtnAvatarClick, once the
 * debouncing base class has filtered out rapid repeated taps.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForumNoticeAvatarClickListener extends DebouncingOnClickListener {

    final ForumNoticeAdapter$ViewHolder$$ViewBinder binder;
    final ForumNoticeAdapter.ViewHolder holder;

    ForumNoticeAvatarClickListener(ForumNoticeAdapter$ViewHolder$$ViewBinder viewBinder, ForumNoticeAdapter.ViewHolder viewHolder) {
        super();
        binder = viewBinder;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored; the holder captured at construction supplies all context.
        holder.onBtnAvatarClick();
    }
}
