package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the my detail header's nickname button, forwarded to onBtnNicknameClick.
 * Quick repeats are dropped.
 */
class MyDetailNicknameClickListener extends DebouncingOnClickListener {

    final MyDetailHeaderViewHolder$$ViewBinder binder;

    final MyDetailHeaderViewHolder viewHolder;

    MyDetailNicknameClickListener(MyDetailHeaderViewHolder$$ViewBinder binder, MyDetailHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnNicknameClick();
    }

}
