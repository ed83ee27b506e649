/*
 * Dialog click listener that launches the skill chat with the stored user once the dialog is
 * confirmed.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.veldatro.warmup.model.entity.user.User;

final class CreateSkillChatReinviteConfirmListener implements DialogInterface.OnClickListener {

  final Activity activity;
  final User user;

  CreateSkillChatReinviteConfirmListener(Activity activity, User user) {
    this.activity = activity;
    this.user = user;
  }

  /**
   * Ignores which button was pressed and always calls the static launchSkillChat with the stored
   * activity and user.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    CreateSkillChatActivity.launchSkillChat(activity, user);
  }

}
