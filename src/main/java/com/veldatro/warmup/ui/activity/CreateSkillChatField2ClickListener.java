/*
 * Click listener for a field on the skill chat creation screen that forwards each debounced click
 * to the activity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateSkillChatField2ClickListener extends DebouncingOnClickListener {
  final CreateSkillChatActivity$$ViewBinder binder;
  final CreateSkillChatActivity activity;

  CreateSkillChatField2ClickListener(CreateSkillChatActivity$$ViewBinder binder,
      CreateSkillChatActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Passes the clicked view on to onBtnFieldClick, so the activity gets the view that was tapped.
   */
  @Override public void doClick(View view) {
    activity.onBtnFieldClick(view);
  }
}
