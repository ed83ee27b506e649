/*
 * Keeps per-user read flags for IM messages and invites in a preference store from SharedWrapper,
 * named after this class plus the logged-in uid so each account has its own flags. Mark methods
 * write true under a prefix plus the id; check methods return false for keys never written.
 */
package com.veldatro.warmup.storage.shared;

import android.content.Context;

import app.prefs.LoginSession;

/**
 * IM消息存储器，用于辅助存储与消息相关的设置。
 */
public class ImMessageShared {

  private static final String TAG = ImMessageShared.class.getSimpleName();

  /** 存储时用于标记已读消息的Key */
  private static final String KEY_MESSAGE_READ = "messageRead:";

  /**
   * A separate prefix means invite "7" and message "7" map to different keys.
   */
  private static final String KEY_INVITE_READ = "inviteRead:";

  private static String getTag(Context context) {
    return TAG + "-" + LoginSession.getUid(context);
  }

  public static void markMessageRead(Context context, String id) {
    SharedWrapper
        .with(context, getTag(context)).setBoolean(KEY_MESSAGE_READ + id, true);
  }

  public static boolean isMessageRead(Context context, String id) {
    return SharedWrapper
        .with(context, getTag(context)).getBoolean(KEY_MESSAGE_READ + id, false);
  }

  public static void markInviteRead(Context context, String id) {
    SharedWrapper
        .with(context, getTag(context)).setBoolean(KEY_INVITE_READ + id, true);
  }

  public static boolean isInviteRead(Context context, String id) {
    return SharedWrapper
        .with(context, getTag(context)).getBoolean(KEY_INVITE_READ + id, false);
  }


}
