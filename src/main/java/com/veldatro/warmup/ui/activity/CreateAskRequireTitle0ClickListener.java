/*
 * Click listener for the first require-title button. Its debouncing base lets one tap through at a
 * time, and the tap is forwarded without the view.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The three require-title buttons all route to onBtnRequireTitleClick.
 */
class CreateAskRequireTitle0ClickListener extends DebouncingOnClickListener {

    final CreateAskActivity$$ViewBinder binder;

    final CreateAskActivity activity;

    CreateAskRequireTitle0ClickListener(CreateAskActivity$$ViewBinder binder, CreateAskActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnRequireTitleClick();
    }
}
