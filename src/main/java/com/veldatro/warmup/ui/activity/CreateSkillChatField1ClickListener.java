/*
 * Debounced tap handler for the second field border. The view binder builds it with a reference to
 * itself and to the activity that receives the tap.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shares onBtnFieldClick with the other field borders and passes this view along.
 */
class CreateSkillChatField1ClickListener extends DebouncingOnClickListener {

    final CreateSkillChatActivity$$ViewBinder binder;

    final CreateSkillChatActivity activity;

    CreateSkillChatField1ClickListener(CreateSkillChatActivity$$ViewBinder binder, CreateSkillChatActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnFieldClick(view);
    }
}
