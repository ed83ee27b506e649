/*
 * Forwards a debounced click on the edit area's scroll view to
 * CreatePostEssayActivity.onBtnEdtScrollViewClick, through the doClick hook of ButterKnife's
 * DebouncingOnClickListener.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreatePostEssayScrollViewClickListener extends DebouncingOnClickListener {

    final CreatePostEssayActivity$$ViewBinder binder;

    final CreatePostEssayActivity activity;

    CreatePostEssayScrollViewClickListener(CreatePostEssayActivity$$ViewBinder binder, CreatePostEssayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnEdtScrollViewClick();
    }
}
