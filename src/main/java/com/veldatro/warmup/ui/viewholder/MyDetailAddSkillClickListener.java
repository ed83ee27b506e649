package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the my detail header's add-skill button, forwarded to onBtnAddSkillClick.
 * Quick repeats are dropped.
 */
class MyDetailAddSkillClickListener extends DebouncingOnClickListener {

    final MyDetailHeaderViewHolder$$ViewBinder binder;

    final MyDetailHeaderViewHolder viewHolder;

    MyDetailAddSkillClickListener(MyDetailHeaderViewHolder$$ViewBinder binder, MyDetailHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnAddSkillClick();
    }

}
