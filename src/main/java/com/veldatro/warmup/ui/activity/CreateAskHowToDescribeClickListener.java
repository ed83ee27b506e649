/*
 * Forwards a debounced click on the how-to-describe button to
 * CreateAskActivity.onBtnHowToDescribeClick, which ButterKnife's DebouncingOnClickListener reaches
 * through its doClick hook.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateAskHowToDescribeClickListener extends DebouncingOnClickListener {

    final CreateAskActivity$$ViewBinder binder;

    final CreateAskActivity activity;

    CreateAskHowToDescribeClickListener(CreateAskActivity$$ViewBinder binder, CreateAskActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnHowToDescribeClick();
    }
}
