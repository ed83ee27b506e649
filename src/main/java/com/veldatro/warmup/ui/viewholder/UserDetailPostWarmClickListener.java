/*
 * Calls onBtnWarmClick on the UserDetailFooterPostViewHolder held here whenever ButterKnife's
 * debouncer lets a click through, which is once until its posted re-enable runs.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailPostWarmClickListener extends DebouncingOnClickListener {

    final UserDetailFooterPostViewHolder$$ViewBinder binder;

    final UserDetailFooterPostViewHolder viewHolder;

    UserDetailPostWarmClickListener(UserDetailFooterPostViewHolder$$ViewBinder binder, UserDetailFooterPostViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnWarmClick();
    }

}
