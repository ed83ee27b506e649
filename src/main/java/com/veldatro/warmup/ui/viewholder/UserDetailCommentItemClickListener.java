/*
 * Calls onBtnItemClick on the UserDetailFooterCommentViewHolder it was built with, once per
 * debounced click.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailCommentItemClickListener extends DebouncingOnClickListener {

    final UserDetailFooterCommentViewHolder$$ViewBinder binder;

    final UserDetailFooterCommentViewHolder viewHolder;

    UserDetailCommentItemClickListener(UserDetailFooterCommentViewHolder$$ViewBinder binder, UserDetailFooterCommentViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    /**
     * The clicked view is not passed; onBtnItemClick takes no arguments.
     */
    @Override
    public void doClick(View v) {
        viewHolder.onBtnItemClick();
    }

}
