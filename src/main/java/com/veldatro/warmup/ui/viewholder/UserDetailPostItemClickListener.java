/*
 * Routes a debounced click to UserDetailFooterPostViewHolder.onBtnItemClick without forwarding the
 * clicked view.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailPostItemClickListener extends DebouncingOnClickListener {

    final UserDetailFooterPostViewHolder$$ViewBinder binder;

    final UserDetailFooterPostViewHolder viewHolder;

    UserDetailPostItemClickListener(UserDetailFooterPostViewHolder$$ViewBinder binder, UserDetailFooterPostViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    /**
     * Any tap landing before ButterKnife's posted re-enable is dropped, so this runs once per
     * burst.
     */
    @Override
    public void doClick(View v) {
        viewHolder.onBtnItemClick();
    }

}
