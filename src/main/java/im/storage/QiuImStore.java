/*
 * Keeps the signed-in user's single Qiu conversation in SnappyDB. Each message is stored as Gson
 * JSON under a numbered position key, next to a message count, an unread count and the option
 * picked in each choice message. addMessage writes at the current count and then raises both
 * counts, and getMessage and getLastMessage read back by position. markAllMessageRead zeroes only
 * the unread count and leaves the messages in place. Every public method is synchronized on the
 * class, so no other call from this class runs between the read and the write in addMessage.
 */
package im.storage;

import android.content.Context;

import com.veldatro.warmup.model.entity.qiu.QiuIMMessage;
import com.veldatro.warmup.storage.snappy.SnappyHelper;
import com.snappydb.DB;
import com.snappydb.SnappydbException;

import app.prefs.LoginSession;
import json.GsonProvider;

/**
 * 与小球的会话消息存储器。每个用户只有一个小球会话, 所以与 {@link WarmImStore} 不同, 不区分会话id。
 */
public class QiuImStore {

    /**
     * Every key starts with this prefix, which keeps Qiu keys apart from WarmImStore's keys, which
     * begin with ImMessage.
     */
    private static final String TAG = "QiuMessage";

    private static final String KEY_UNREAD_COUNT = "unreadCount";
    private static final String KEY_POSITION = "position:";
    private static final String KEY_MESSAGE_COUNT = "messageCount";
    private static final String KEY_CHOICE_SELECT_INDEX = "choiceSelectIndex:";

    /**
     * Keys take the form TAG*uid#key. For example, uid 42 with KEY_POSITION gives
     * QiuMessage*42#position:, and a position such as 3 is appended to that, so each signed-in
     * user sees a separate conversation.
     */
    private static String buildUserKey(Context context, String key) {
        return TAG + "*" + LoginSession.getUid(context) + "#" + key;
    }

    public synchronized static int getMessageCount(Context context) throws SnappydbException {
        DB snappy = SnappyHelper.with(context);
        int messageCount = 0;
        // A missing key means nothing has been stored yet for this user, and the count reads as 0.
        if (snappy.exists(buildUserKey(context, KEY_MESSAGE_COUNT))) {
            messageCount = snappy.getInt(buildUserKey(context, KEY_MESSAGE_COUNT));
        }
        return messageCount;
    }

    public synchronized static int getUnreadCount(Context context) throws SnappydbException {
        DB snappy = SnappyHelper.with(context);
        int unreadCount = 0;
        if (snappy.exists(buildUserKey(context, KEY_UNREAD_COUNT))) {
            unreadCount = snappy.getInt(buildUserKey(context, KEY_UNREAD_COUNT));
        }
        return unreadCount;
    }

    /**
     * A SnappydbException is dropped here, unlike in the count getters, which pass it to the
     * caller.
     */
    public synchronized static void markAllMessageRead(Context context) {
        try {
            DB snappy = SnappyHelper.with(context);
            snappy.putInt(buildUserKey(context, KEY_UNREAD_COUNT), 0);
        } catch (SnappydbException e) {
        }
    }

    /**
     * Messages are appended at "position:<count>", so positions run 0..count-1. Every append also
     * adds one to the unread count.
     */
    public synchronized static void addMessage(Context context, QiuIMMessage message) throws SnappydbException {
        DB snappy = SnappyHelper.with(context);
        // With a count of 2, the message goes to position:2 and the count becomes 3.
        int messageCount = getMessageCount(context);
        // The message is written before the count, so if this put throws, the count stays the same
        // and the next append reuses the slot.
        snappy.put(buildUserKey(context, KEY_POSITION) + messageCount, GsonProvider.gson.toJson(message));
        snappy.putInt(buildUserKey(context, KEY_MESSAGE_COUNT), ++messageCount);
        snappy.putInt(buildUserKey(context, KEY_UNREAD_COUNT), getUnreadCount(context) + 1);
    }

    /**
     * Returns null when nothing is stored at that position.
     */
    public synchronized static QiuIMMessage getMessage(Context context, int position) throws SnappydbException {
        DB snappy = SnappyHelper.with(context);
        String key = buildUserKey(context, KEY_POSITION) + position;
        if (snappy.exists(key)) {
            return GsonProvider.gson.fromJson(snappy.get(key), QiuIMMessage.class);
        } else {
            return null;
        }
    }

    /**
     * Returns null when the conversation has no messages.
     */
    public synchronized static QiuIMMessage getLastMessage(Context context) throws SnappydbException {
        int messageCount = getMessageCount(context);
        // The newest message sits at count-1, for example position 2 when the count is 3.
        return messageCount > 0 ? getMessage(context, messageCount - 1) : null;
    }

    /**
     * The option picked in a choice message, -1 when none was saved or the store cannot be read.
     */
    public synchronized static int getChoiceMessageSelectIndex(Context context, String messageId) {
        // The result is -1 both when no pick was saved and when the read fails.
        int selectIndex = -1;
        try {
            DB snappy = SnappyHelper.with(context);
            if (snappy.exists(buildUserKey(context, KEY_CHOICE_SELECT_INDEX) + messageId)) {
                selectIndex = snappy.getInt(buildUserKey(context, KEY_CHOICE_SELECT_INDEX) + messageId);
            }
        } catch (SnappydbException e) {
        }
        return selectIndex;
    }

    public synchronized static void setChoiceMessageSelectIndex(Context context, String messageId, int selectIndex) {
        try {
            DB snappy = SnappyHelper.with(context);
            // Overwrites any earlier pick for the same message id under this user's key.
            snappy.putInt(buildUserKey(context, KEY_CHOICE_SELECT_INDEX) + messageId, selectIndex);
        } catch (SnappydbException e) {
        }
    }

}
