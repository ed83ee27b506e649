/*
 * Forwards a debounced click on the forum event layout's close control to
 * CreatePostTextActivity.onBtnCloseLayoutForumEventClick, through the doClick hook of
 * ButterKnife's DebouncingOnClickListener.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreatePostTextCloseEventLayoutClickListener extends DebouncingOnClickListener {

    final CreatePostTextActivity$$ViewBinder binder;

    final CreatePostTextActivity activity;

    CreatePostTextCloseEventLayoutClickListener(CreatePostTextActivity$$ViewBinder binder, CreatePostTextActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnCloseLayoutForumEventClick();
    }
}
