package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the my detail header's introduce button, forwarded to onBtnIntroduceClick.
 * Quick repeats are dropped.
 */
class MyDetailIntroduceClickListener extends DebouncingOnClickListener {

    final MyDetailHeaderViewHolder$$ViewBinder binder;

    final MyDetailHeaderViewHolder viewHolder;

    MyDetailIntroduceClickListener(MyDetailHeaderViewHolder$$ViewBinder binder, MyDetailHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnIntroduceClick();
    }

}
