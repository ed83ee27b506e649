package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shares onBtnFieldClick with the field button and passes this view along.
 */
class CreateSkillChatFieldTextClickListener extends DebouncingOnClickListener {

    final CreateSkillChatActivity$$ViewBinder binder;

    final CreateSkillChatActivity activity;

    CreateSkillChatFieldTextClickListener(CreateSkillChatActivity$$ViewBinder binder, CreateSkillChatActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnFieldClick(view);
    }
}
