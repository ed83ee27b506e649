/*
 * Forwards a debounced tap on the insert-photo tool button to
 * CreatePostEssayActivity.onBtnToolInsertPhotoClick, through the doClick hook of ButterKnife's
 * DebouncingOnClickListener.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreatePostEssayInsertPhotoClickListener extends DebouncingOnClickListener {

    final CreatePostEssayActivity$$ViewBinder binder;

    final CreatePostEssayActivity activity;

    CreatePostEssayInsertPhotoClickListener(CreatePostEssayActivity$$ViewBinder binder, CreatePostEssayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnToolInsertPhotoClick();
    }
}
