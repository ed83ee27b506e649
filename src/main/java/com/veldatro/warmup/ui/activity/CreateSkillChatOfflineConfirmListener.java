/*
 * Dialog click listener that continues the skill chat flow by checking for an existing session
 * with the stored user.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.veldatro.warmup.model.entity.user.User;

final class CreateSkillChatOfflineConfirmListener implements DialogInterface.OnClickListener {

  final Activity activity;
  final User user;

  CreateSkillChatOfflineConfirmListener(Activity activity, User user) {
    this.activity = activity;
    this.user = user;
  }

  /**
   * Both dialog and which are ignored, so every button this listener is attached to does the same
   * thing.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    CreateSkillChatActivity.checkExistingSession(activity, user);
  }

}
