package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same handler as the title button, so tapping the title text behaves the same.
 */
class CreateAskRequireTitleTextClickListener extends DebouncingOnClickListener {

    final CreateAskActivity$$ViewBinder binder;

    final CreateAskActivity activity;

    CreateAskRequireTitleTextClickListener(CreateAskActivity$$ViewBinder binder, CreateAskActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnRequireTitleClick();
    }
}
