/*
 * Click listener for the skill chat creation screen's commit button that forwards each click
 * accepted by the debouncing base class to the activity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateSkillChatCommitClickListener extends DebouncingOnClickListener {
  final CreateSkillChatActivity$$ViewBinder binder;
  final CreateSkillChatActivity activity;

  CreateSkillChatCommitClickListener(CreateSkillChatActivity$$ViewBinder binder,
      CreateSkillChatActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view is dropped; the activity handles the commit through onBtnCommitClick alone.
   */
  @Override public void doClick(View view) {
    activity.onBtnCommitClick();
  }
}
