package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the my detail header's avatar button, forwarded to onBtnAvatarClick.
 * Quick repeats are dropped.
 */
class MyDetailAvatarClickListener extends DebouncingOnClickListener {

    final MyDetailHeaderViewHolder$$ViewBinder binder;

    final MyDetailHeaderViewHolder viewHolder;

    MyDetailAvatarClickListener(MyDetailHeaderViewHolder$$ViewBinder binder, MyDetailHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnAvatarClick();
    }

}
