/*
 * Forwards a debounced click on the skill chat text field to
 * CreateSkillChatActivity.onEdtTextClick, through the doClick hook of ButterKnife's
 * DebouncingOnClickListener.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateSkillChatEdtTextClickListener extends DebouncingOnClickListener {

    final CreateSkillChatActivity$$ViewBinder binder;

    final CreateSkillChatActivity activity;

    CreateSkillChatEdtTextClickListener(CreateSkillChatActivity$$ViewBinder binder, CreateSkillChatActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onEdtTextClick();
    }
}
