/*
 * Forwards a debounced click to UserDetailFooterPostViewHolder.onBtnAvatarClick; ButterKnife's
 * base class ignores taps until the task it posts re-enables clicks.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailPostAvatarClickListener extends DebouncingOnClickListener {

    final UserDetailFooterPostViewHolder$$ViewBinder binder;

    final UserDetailFooterPostViewHolder viewHolder;

    UserDetailPostAvatarClickListener(UserDetailFooterPostViewHolder$$ViewBinder binder, UserDetailFooterPostViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnAvatarClick();
    }

}
