/*
 * Passes a debounced click on the essay editor's close button to
 * CreatePostEssayActivity.onBtnCloseClick, which DebouncingOnClickListener reaches through its
 * doClick hook.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreatePostEssayCloseClickListener extends DebouncingOnClickListener {

    final CreatePostEssayActivity$$ViewBinder binder;

    final CreatePostEssayActivity activity;

    CreatePostEssayCloseClickListener(CreatePostEssayActivity$$ViewBinder binder, CreatePostEssayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnCloseClick();
    }
}
