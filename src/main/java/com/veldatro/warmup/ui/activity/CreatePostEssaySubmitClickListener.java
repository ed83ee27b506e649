/*
 * Forwards a debounced click on the essay submit button to
 * CreatePostEssayActivity.onBtnSubmitClick. The debouncing helps keep a rapid double tap from
 * calling the handler twice.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreatePostEssaySubmitClickListener extends DebouncingOnClickListener {

    final CreatePostEssayActivity$$ViewBinder binder;

    final CreatePostEssayActivity activity;

    CreatePostEssaySubmitClickListener(CreatePostEssayActivity$$ViewBinder binder, CreatePostEssayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnSubmitClick();
    }
}
