package com.veldatro.warmup.storage.snappy;

import android.content.Context;

import com.veldatro.warmup.model.entity.im.IMBaseMessage;
import com.veldatro.warmup.model.gson.GsonWrapper;
import com.snappydb.DB;
import com.snappydb.SnappydbException;

import app.prefs.LoginSession;

/**
 * IM消息存储器，用于离线存储与IM消息有关的信息。
 * <p/>
 * 消息会具体区分会话，每个会话对应一个{@link DB}，根据用户和会话id进行选择。
 * 存储的最基础单位为{@link IMBaseMessage}。
 */
public class ImMessageSnappy {

  private static final String TAG = ImMessageSnappy.class.getSimpleName();

  /** 存储消息数量 */
  private static final String KEY_MESSAGE_COUNT = "messageCount";
  /** 存储未读消息数量 */
  private static final String KEY_UNREAD_COUNT = "unreadCount";
  /** 存储消息的前缀，结合消息序号存储 */
  private static final String KEY_POSITION = "position:";

  /**
   * There is one database per user and conversation, named like
   * "ImMessageSnappy-<uid>@<conversation id>".
   */
  private static String getDBName(Context context, String id) {
    return TAG + "-" + LoginSession.getUid(context) + "@" + id;
  }

  private static DB getDB(Context context, String id) throws SnappydbException {
    return SnappyWrapper.openByName(context, getDBName(context, id));
  }

  /**
   * Drops the whole conversation store: the counts and every stored message.
   */
  public static void delete(Context context, String id) throws SnappydbException {
    DB db = getDB(context, id);
    db.destroy();
    db.close();
  }

  /**
   * A conversation with no stored count reads as 0.
   */
  public static int getMessageCount(Context context, String id) throws SnappydbException {
    DB db = getDB(context, id);
    int count = 0;
    if (db.exists(KEY_MESSAGE_COUNT)) {
      count = db.getInt(KEY_MESSAGE_COUNT);
    }
    db.close();
    return count;
  }

  public static int getUnreadCount(Context context, String id) throws SnappydbException {
    DB db = getDB(context, id);
    int unreadCount = 0;
    if (db.exists(KEY_UNREAD_COUNT)) {
      unreadCount = db.getInt(KEY_UNREAD_COUNT);
    }
    db.close();
    return unreadCount;
  }

  /**
   * Only the unread count is reset; the stored messages stay unchanged.
   */
  public static void markAllMessageRead(Context context, String id) throws SnappydbException {
    DB db = getDB(context, id);
    db.putInt(KEY_UNREAD_COUNT, 0);
    db.close();
  }

  /**
   * Messages are appended at "position:<count>", and the count is raised only after the write, so
   * positions run 0..count-1. For example, with count 3 the message goes to "position:3" and count
   * becomes 4. Every append also adds one to the unread count. Synchronized so two putMessage
   * calls cannot take the same position.
   */
  public synchronized static void putMessage(Context context, IMBaseMessage message)
      throws SnappydbException {
    DB db = getDB(context, message.getConversationId());
    int count = 0;
    if (db.exists(KEY_MESSAGE_COUNT)) {
      count = db.getInt(KEY_MESSAGE_COUNT);
    }
    String position = KEY_POSITION + count;
    db.put(position, GsonWrapper.gson.toJson(message));
    db.putInt(KEY_MESSAGE_COUNT, count + 1);
    int unreadCount = 0;
    if (db.exists(KEY_UNREAD_COUNT)) {
      unreadCount = db.getInt(KEY_UNREAD_COUNT);
    }
    db.putInt(KEY_UNREAD_COUNT, unreadCount + 1);
    db.close();
  }

  /**
   * index must be in 0..count-1. A missing position throws RuntimeException instead of returning
   * null.
   */
  public static IMBaseMessage getMessage(Context context, String id, int index)
      throws SnappydbException {
    DB db = getDB(context, id);
    String position = KEY_POSITION + index;
    if (!db.exists(position)) {
      throw new RuntimeException("超出ImBaseMesage数组长度");
    }
    IMBaseMessage message = GsonWrapper.gson.fromJson(db.get(position), IMBaseMessage.class);
    db.close();
    return message;
  }

  /**
   * Reads the entry at count-1 and returns null when the conversation has no messages.
   */
  public static IMBaseMessage getLastMessage(Context context, String id) throws SnappydbException {
    DB db = getDB(context, id);
    int size = 0;
    if (db.exists(KEY_MESSAGE_COUNT)) {
      size = db.getInt(ImMessageSnappy.KEY_MESSAGE_COUNT);
    }
    IMBaseMessage message = null;
    if (size > 0) {
      message = GsonWrapper.gson
          .fromJson(db.get(ImMessageSnappy.KEY_POSITION + (size - 1)), IMBaseMessage.class);
    }
    db.close();
    return message;
  }
}
