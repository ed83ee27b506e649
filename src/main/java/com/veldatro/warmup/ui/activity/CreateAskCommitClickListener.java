/*
 * Sends a debounced click on the commit button to CreateAskActivity.onBtnCommitClick, which
 * ButterKnife's DebouncingOnClickListener reaches through its doClick hook.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateAskCommitClickListener extends DebouncingOnClickListener {

    final CreateAskActivity$$ViewBinder binder;

    final CreateAskActivity activity;

    CreateAskCommitClickListener(CreateAskActivity$$ViewBinder binder, CreateAskActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnCommitClick();
    }
}
