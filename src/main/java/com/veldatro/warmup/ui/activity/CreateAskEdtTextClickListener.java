/*
 * Forwards a debounced click on the question text field to CreateAskActivity.onEdtTextClick, which
 * ButterKnife's DebouncingOnClickListener reaches through its doClick hook.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateAskEdtTextClickListener extends DebouncingOnClickListener {

    final CreateAskActivity$$ViewBinder binder;

    final CreateAskActivity activity;

    CreateAskEdtTextClickListener(CreateAskActivity$$ViewBinder binder, CreateAskActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onEdtTextClick();
    }
}
