/*
 * Click listener for the skill chat creation screen's close button that forwards each click
 * accepted by the debouncing base class to the activity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateSkillChatCloseClickListener extends DebouncingOnClickListener {
  final CreateSkillChatActivity$$ViewBinder binder;
  final CreateSkillChatActivity activity;

  CreateSkillChatCloseClickListener(CreateSkillChatActivity$$ViewBinder binder,
      CreateSkillChatActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Calls onBtnCloseClick with no arguments and does not pass the clicked view on.
   */
  @Override public void doClick(View view) {
    activity.onBtnCloseClick();
  }
}
