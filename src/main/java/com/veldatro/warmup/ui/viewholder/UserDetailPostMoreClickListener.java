/*
 * Sends a debounced click to the post footer holder's onBtnMorePostClick; no arguments are
 * forwarded, and taps before ButterKnife's posted re-enable are dropped.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailPostMoreClickListener extends DebouncingOnClickListener {

    final UserDetailFooterPostViewHolder$$ViewBinder binder;

    final UserDetailFooterPostViewHolder viewHolder;

    UserDetailPostMoreClickListener(UserDetailFooterPostViewHolder$$ViewBinder binder, UserDetailFooterPostViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnMorePostClick();
    }

}
