package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the my detail header's age range button, forwarded to onBtnAgeRangeClick.
 * Quick repeats are dropped.
 */
class MyDetailAgeRangeClickListener extends DebouncingOnClickListener {

    final MyDetailHeaderViewHolder$$ViewBinder binder;

    final MyDetailHeaderViewHolder viewHolder;

    MyDetailAgeRangeClickListener(MyDetailHeaderViewHolder$$ViewBinder binder, MyDetailHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnAgeRangeClick();
    }

}
