/*
 * Sends debounced clicks to the comment footer holder's onBtnMoreCommentClick.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailCommentMoreClickListener extends DebouncingOnClickListener {

    final UserDetailFooterCommentViewHolder$$ViewBinder binder;

    final UserDetailFooterCommentViewHolder viewHolder;

    UserDetailCommentMoreClickListener(UserDetailFooterCommentViewHolder$$ViewBinder binder, UserDetailFooterCommentViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    /**
     * Debounced by ButterKnife: its shared enabled flag is cleared before this call and set again
     * by a task posted to the view.
     */
    @Override
    public void doClick(View v) {
        viewHolder.onBtnMoreCommentClick();
    }

}
