package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the clicked view, so one handler can tell the three field borders apart.
 */
class CreateSkillChatField0ClickListener extends DebouncingOnClickListener {

    final CreateSkillChatActivity$$ViewBinder binder;

    final CreateSkillChatActivity activity;

    CreateSkillChatField0ClickListener(CreateSkillChatActivity$$ViewBinder binder, CreateSkillChatActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnFieldClick(view);
    }
}
