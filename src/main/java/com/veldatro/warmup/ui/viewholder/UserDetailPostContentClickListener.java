/*
 * Calls the post footer holder's onBtnItemClick on a debounced click, the same target as
 * UserDetailPostItemClickListener.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailPostContentClickListener extends DebouncingOnClickListener {

    final UserDetailFooterPostViewHolder$$ViewBinder binder;

    final UserDetailFooterPostViewHolder viewHolder;

    UserDetailPostContentClickListener(UserDetailFooterPostViewHolder$$ViewBinder binder, UserDetailFooterPostViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    /**
     * A static flag shared across ButterKnife listeners blocks doClick until a posted task resets
     * it.
     */
    @Override
    public void doClick(View v) {
        viewHolder.onBtnItemClick();
    }

}
