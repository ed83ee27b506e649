package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same handler as the first title button, so tapping the second behaves the same.
 */
class CreateAskRequireTitle1ClickListener extends DebouncingOnClickListener {

    final CreateAskActivity$$ViewBinder binder;

    final CreateAskActivity activity;

    CreateAskRequireTitle1ClickListener(CreateAskActivity$$ViewBinder binder, CreateAskActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnRequireTitleClick();
    }
}
