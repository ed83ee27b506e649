/*
 * Forwards a debounced click on the text post submit button to
 * CreatePostTextActivity.onBtnSubmitClick, through DebouncingOnClickListener's doClick hook.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreatePostTextSubmitClickListener extends DebouncingOnClickListener {

    final CreatePostTextActivity$$ViewBinder binder;

    final CreatePostTextActivity activity;

    CreatePostTextSubmitClickListener(CreatePostTextActivity$$ViewBinder binder, CreatePostTextActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnSubmitClick();
    }
}
