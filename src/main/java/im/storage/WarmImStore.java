/*
 * Stores the signed-in user's IM messages in SnappyDB, grouped by conversation. Each message is
 * Gson JSON under a numbered position key, with per-conversation message and unread counts, plus
 * per-user read flags for messages and invites and the highest synced seq. putMessage appends a
 * message unless one with the same id is already in its conversation, and saveEvents passes a
 * synced batch through putMessage while moving the last seq forward. The message and flag methods
 * are synchronized on the class, so the duplicate check and the append in putMessage run as one
 * step for callers of this class.
 */
package im.storage;

import android.content.Context;

import com.veldatro.warmup.model.entity.im.IMBaseMessage;
import com.veldatro.warmup.model.gson.GsonWrapper;
import com.veldatro.warmup.storage.snappy.SnappyHelper;
import com.snappydb.DB;
import com.snappydb.SnappydbException;

import app.prefs.LoginSession;

import java.util.List;

public class WarmImStore {

    private static final String TAG = "ImMessage";

    /**
     * This value is per user, not per conversation: saveEvents sets it to the largest message id
     * it has seen.
     */
    private static final String KEY_LAST_SEQ = "lastSeq";
    private static final String KEY_UNREAD_COUNT = "unreadCount";
    private static final String KEY_POSITION = "position:";
    private static final String KEY_MESSAGE_COUNT = "messageCount";

    /**
     * Read flags are kept per seq string under the user key and are not split by conversation.
     */
    private static final String KEY_IS_MESSAGE_READ = "isMessageRead:";
    private static final String KEY_IS_INVITE_READ = "isInviteRead:";

    private static String buildUserKey(Context context, String key) {
        return TAG + "*" + LoginSession.getUid(context) + "#" + key;
    }

    /**
     * Returns 0 both when nothing is stored and when the read fails.
     */
    public static long getLastSeq(Context context) {
        long lastSeqRecord = 0L;
        try {
            DB snappy = SnappyHelper.with(context);
            if (snappy.exists(buildUserKey(context, KEY_LAST_SEQ))) {
                lastSeqRecord = snappy.getLong(buildUserKey(context, KEY_LAST_SEQ));
            }
        } catch (SnappydbException e) {
        }
        return lastSeqRecord;
    }

    /**
     * Overwrites the value unconditionally; saveEvents is what keeps it from moving backwards.
     */
    public static void setLastSeq(Context context, long lastSeq) {
        try {
            DB snappy = SnappyHelper.with(context);
            snappy.putLong(buildUserKey(context, KEY_LAST_SEQ), lastSeq);
        } catch (SnappydbException e) {
        }
    }

    public synchronized static void markMessageRead(Context context, String seq) {
        try {
            DB snappy = SnappyHelper.with(context);
            snappy.putBoolean(buildUserKey(context, KEY_IS_MESSAGE_READ) + seq, true);
        } catch (SnappydbException e) {
        }
    }

    /**
     * Returns false for an unknown seq and on a read failure; in this class only markMessageRead
     * ever stores true.
     */
    public synchronized static boolean isMessageRead(Context context, String seq) {
        boolean isRead = false;
        try {
            DB snappy = SnappyHelper.with(context);
            if (snappy.exists(buildUserKey(context, KEY_IS_MESSAGE_READ) + seq)) {
                isRead = snappy.getBoolean(buildUserKey(context, KEY_IS_MESSAGE_READ) + seq);
            }
        } catch (SnappydbException e) {
        }
        return isRead;
    }

    public synchronized static void markInviteRead(Context context, String seq) {
        try {
            DB snappy = SnappyHelper.with(context);
            snappy.putBoolean(buildUserKey(context, KEY_IS_INVITE_READ) + seq, true);
        } catch (SnappydbException e) {
        }
    }

    public synchronized static boolean isInviteRead(Context context, String seq) {
        boolean isRead = false;
        try {
            DB snappy = SnappyHelper.with(context);
            if (snappy.exists(buildUserKey(context, KEY_IS_INVITE_READ) + seq)) {
                isRead = snappy.getBoolean(buildUserKey(context, KEY_IS_INVITE_READ) + seq);
            }
        } catch (SnappydbException e) {
        }
        return isRead;
    }

    /**
     * For example, uid 42, conversation c7 and KEY_UNREAD_COUNT give ImMessage*42@c7#unreadCount.
     * The @ part keeps each conversation's counts and positions apart.
     */
    private static String buildUserConversationKey(Context context, String conversationId, String key) {
        return TAG + "*" + LoginSession.getUid(context) + "@" + conversationId + "#" + key;
    }

    public synchronized static int getMessageCount(Context context, String conversationId) throws SnappydbException {
        DB snappy = SnappyHelper.with(context);
        int messageCount = 0;
        if (snappy.exists(buildUserConversationKey(context, conversationId, KEY_MESSAGE_COUNT))) {
            messageCount = snappy.getInt(buildUserConversationKey(context, conversationId, KEY_MESSAGE_COUNT));
        }
        return messageCount;
    }

    public synchronized static int getUnreadCount(Context context, String conversationId) throws SnappydbException {
        DB snappy = SnappyHelper.with(context);
        int unreadCount = 0;
        if (snappy.exists(buildUserConversationKey(context, conversationId, KEY_UNREAD_COUNT))) {
            unreadCount = snappy.getInt(buildUserConversationKey(context, conversationId, KEY_UNREAD_COUNT));
        }
        return unreadCount;
    }

    public synchronized static void markAllMessageRead(Context context, String conversationId) {
        try {
            DB snappy = SnappyHelper.with(context);
            snappy.putInt(buildUserConversationKey(context, conversationId, KEY_UNREAD_COUNT), 0);
        } catch (SnappydbException e) {
        }
    }

    public synchronized static void putMessage(Context context, IMBaseMessage message) throws SnappydbException {
        // The notify socket and the MQTT service's sync both bring a message: it is held once.
        if (isHeld(context, message)) {
            return;
        }
        DB snappy = SnappyHelper.with(context);
        int messageCount = 0;
        if (snappy.exists(buildUserConversationKey(context, message.getConversationId(), KEY_MESSAGE_COUNT))) {
            messageCount = snappy.getInt(buildUserConversationKey(context, message.getConversationId(), KEY_MESSAGE_COUNT));
        }
        // A conversation holding 3 messages stores the new one at position:3, and its count
        // becomes 4.
        String key = buildUserConversationKey(context, message.getConversationId(), KEY_POSITION) + messageCount;
        // The message is written before the count, so a failed put leaves the count unchanged and
        // the slot is reused next time.
        snappy.put(key, GsonWrapper.gson.toJson(message));

        snappy.putInt(buildUserConversationKey(context, message.getConversationId(), KEY_MESSAGE_COUNT), ++messageCount);

        // The unread count rises by one for each newly stored message; a duplicate returns early
        // above and does not raise it.
        int unreadCount = 0;
        if (snappy.exists(buildUserConversationKey(context, message.getConversationId(), KEY_UNREAD_COUNT))) {
            unreadCount = snappy.getInt(buildUserConversationKey(context, message.getConversationId(), KEY_UNREAD_COUNT));
        }
        snappy.putInt(buildUserConversationKey(context, message.getConversationId(), KEY_UNREAD_COUNT), ++unreadCount);
    }

    /** Keeps the synced messages; the last seq moves on to the newest message's id. */
    public synchronized static void saveEvents(Context context, List<IMBaseMessage> events) throws SnappydbException {
        // Messages are appended in list order, so stored positions follow the order of the events,
        // not their ids.
        for (IMBaseMessage event : events) {
            putMessage(context, event);
            // Ids must parse as a long. For example, with a stored seq of 15, events with ids 17
            // then 12 leave it at 17. A duplicate still counts toward the maximum, and a
            // non-numeric id throws NumberFormatException after its message is handled.
            setLastSeq(context, Math.max(getLastSeq(context), Long.parseLong(event.getId())));
        }
    }

    /**
     * Scans from the newest position down to 0, reading and parsing each stored message until one
     * has an equal id. The cost grows with the length of the conversation, and only the message's
     * own conversation is searched. Positions with nothing stored are skipped.
     */
    private static boolean isHeld(Context context, IMBaseMessage message) throws SnappydbException {
        for (int i = getMessageCount(context, message.getConversationId()) - 1; i >= 0; i--) {
            IMBaseMessage held = getMessage(context, message.getConversationId(), i);
            if (held != null && message.getId().equals(held.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when nothing is stored at that position.
     */
    public synchronized static IMBaseMessage getMessage(Context context, String conversationId, int position) throws SnappydbException {
        DB snappy = SnappyHelper.with(context);
        String key = buildUserConversationKey(context, conversationId, KEY_POSITION) + position;
        if (snappy.exists(key)) {
            return GsonWrapper.gson.fromJson(snappy.get(key), IMBaseMessage.class);
        } else {
            return null;
        }
    }

    /**
     * Reads the count and then the entry at count-1 directly; returns null when the count is 0.
     */
    public synchronized static IMBaseMessage getLastMessage(Context context, String conversationId) throws SnappydbException {
        IMBaseMessage message = null;
        DB snappy = SnappyHelper.with(context);
        int messageCount = 0;
        if (snappy.exists(buildUserConversationKey(context, conversationId, KEY_MESSAGE_COUNT))) {
            messageCount = snappy.getInt(buildUserConversationKey(context, conversationId, KEY_MESSAGE_COUNT));
        }
        if (messageCount > 0) {
            message = GsonWrapper.gson.fromJson(snappy.get(buildUserConversationKey(context, conversationId, KEY_POSITION) + (messageCount - 1)), IMBaseMessage.class);
        }
        return message;
    }

    public synchronized static void delete(Context context, String conversationId) throws SnappydbException {

    }

}
