/*
 * Keeps the IM home screen's cached data for the logged-in user: a Qiu conversation, plus lists of
 * invites, user conversations and summaries. Each getter and setter pair goes through
 * SharedWrapper under the same key, inside a storage section named after the current user id, so
 * different users' caches stay apart.
 */
package com.veldatro.warmup.storage.shared;

import android.content.Context;
import android.support.annotation.Nullable;

import com.veldatro.warmup.model.entity.im.IMInvite;
import com.veldatro.warmup.model.entity.im.IMQiuConversation;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.model.entity.im.IMUserConversation;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.prefs.LoginSession;

public class ImHomeShared {

    /**
     * Each key is shared by one getter and its setter, so renaming a value leaves previously saved
     * data unreachable.
     */
    private static final String KEY_QIU_CONVERSATION = "qiuConversation";
    private static final String KEY_USER_CONVERSATION_LIST = "userConversationList";
    private static final String KEY_SUMMARY_LIST = "summaryList";
    private static final String KEY_INVITE_LIST = "inviteList";

    /**
     * Built on every call, so reads and writes follow whoever is logged in at that moment. For
     * example, uid 42 gives "ImHome*42", and after a user switch the same getter reads another
     * user's section.
     */
    private static String getTag(Context context) {
        return "ImHome*" + LoginSession.getUid(context);
    }

    /**
     * A plain Class is enough here because the stored type is not generic.
     */
    public static IMQiuConversation getQiuConversation(Context context) {
        return SharedWrapper.with(context, getTag(context)).getObject(KEY_QIU_CONVERSATION, IMQiuConversation.class);
    }

    public static void setQiuConversation(Context context, IMQiuConversation qiuConversation) {
        SharedWrapper.with(context, getTag(context)).setObject(KEY_QIU_CONVERSATION, qiuConversation);
    }

    /** MIGHT NULL */
    @Nullable
    public static List<IMInvite> getInviteList(Context context) {
        // The anonymous TypeToken subclass keeps the full List<IMInvite> type despite erasure, so
        // Gson can rebuild the elements as IMInvite.
        return SharedWrapper.with(context, getTag(context)).getObject(KEY_INVITE_LIST, new TypeToken<List<IMInvite>>() {
        }.getType());
    }

    public static void setInviteList(Context context, List<IMInvite> inviteList) {
        SharedWrapper.with(context, getTag(context)).setObject(KEY_INVITE_LIST, inviteList);
    }

    /** MIGHT NULL */
    @Nullable
    public static List<IMUserConversation> getUserConversationList(Context context) {
        return SharedWrapper.with(context, getTag(context)).getObject(KEY_USER_CONVERSATION_LIST, new TypeToken<List<IMUserConversation>>() {
        }.getType());
    }

    public static void setUserConversationList(Context context, List<IMUserConversation> userConversationList) {
        SharedWrapper.with(context, getTag(context)).setObject(KEY_USER_CONVERSATION_LIST, userConversationList);
    }

    /** MIGHT NULL */
    @Nullable
    public static List<IMSummary> getSummaryList(Context context) {
        return SharedWrapper.with(context, getTag(context)).getObject(KEY_SUMMARY_LIST, new TypeToken<List<IMSummary>>() {
        }.getType());
    }

    public static void setSummaryList(Context context, List<IMSummary> summaryList) {
        SharedWrapper.with(context, getTag(context)).setObject(KEY_SUMMARY_LIST, summaryList);
    }


}
