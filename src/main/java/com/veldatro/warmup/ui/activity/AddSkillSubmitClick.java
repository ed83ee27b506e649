/*
 * Debounced click listener that forwards a tap on its bound view to
 * AddSkillActivity.onBtnSubmitClick, so rapid repeat taps are filtered before the submit handler
 * runs.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddSkillSubmitClick extends DebouncingOnClickListener {

    final AddSkillActivity$$ViewBinder binder;
    final AddSkillActivity activity;

    AddSkillSubmitClick(AddSkillActivity$$ViewBinder binder, AddSkillActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnSubmitClick();
    }
}
