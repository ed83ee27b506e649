/*
 * Dialog click listener that sends the skill chat invite for the stored skill, together with the
 * message typed on the activity's screen.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

import com.veldatro.warmup.model.entity.skillchat.SCSkill;

class CreateSkillChatSendInviteListener implements DialogInterface.OnClickListener {
  final CreateSkillChatActivity activity;
  final SCSkill skill;

  CreateSkillChatSendInviteListener(CreateSkillChatActivity activity, SCSkill skill) {
    this.activity = activity;
    this.skill = skill;
  }

  /**
   * The text is read from edtText when the button is clicked, not when the listener is built, so
   * later edits are included.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    activity.commitSkillChat(skill, activity.edtText.getText().toString());
  }
}
