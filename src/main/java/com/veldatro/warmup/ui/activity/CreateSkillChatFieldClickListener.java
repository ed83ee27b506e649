package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the clicked view, so one handler can tell this button from its text.
 */
class CreateSkillChatFieldClickListener extends DebouncingOnClickListener {

    final CreateSkillChatActivity$$ViewBinder binder;

    final CreateSkillChatActivity activity;

    CreateSkillChatFieldClickListener(CreateSkillChatActivity$$ViewBinder binder, CreateSkillChatActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnFieldClick(view);
    }
}
