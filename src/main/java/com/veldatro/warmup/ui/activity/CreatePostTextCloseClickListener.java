/*
 * Forwards a debounced click on the text post screen's close button to
 * CreatePostTextActivity.onBtnCloseClick, through DebouncingOnClickListener's doClick hook.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreatePostTextCloseClickListener extends DebouncingOnClickListener {

    final CreatePostTextActivity$$ViewBinder binder;

    final CreatePostTextActivity activity;

    CreatePostTextCloseClickListener(CreatePostTextActivity$$ViewBinder binder, CreatePostTextActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnCloseClick();
    }
}
