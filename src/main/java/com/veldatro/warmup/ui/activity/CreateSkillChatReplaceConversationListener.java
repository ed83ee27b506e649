package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.veldatro.warmup.model.entity.user.User;

/**
 * Same action as the reinvite listener: launches the skill chat for the stored user and activity.
 */
final class CreateSkillChatReplaceConversationListener implements DialogInterface.OnClickListener {
  final Activity activity;
  final User user;

  CreateSkillChatReplaceConversationListener(Activity activity, User user) {
    this.activity = activity;
    this.user = user;
  }

  /**
   * The same launch happens whichever dialog button is pressed; `dialog` and `which` are ignored.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    CreateSkillChatActivity.launchSkillChat(activity, user);
  }
}
