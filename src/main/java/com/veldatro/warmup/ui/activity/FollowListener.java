/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through, after dropping
 * rapid repeats, to UserDetailActivity.onBtnFollowClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowListener extends DebouncingOnClickListener {

    final UserDetailActivity$$ViewBinder binder;
    final UserDetailActivity activity;

    FollowListener(UserDetailActivity$$ViewBinder binder, UserDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnFollowClick();
    }
}
