/*
 * Keeps local IM state in step with the server. handle parses a pushed JSON payload, and its name
 * picks which of four server requests to run. Each request's success callback stores the result in
 * WarmImStore or ImHomeShared and then sends the matching BroadcastUtils action. firstConnect
 * starts all four requests at once. They complete through Retrofit callbacks, so their order is
 * not fixed. Message sync may call itself again when a full page comes back.
 */
package com.veldatro.warmup.mqtt;

import android.content.Context;

import json.GsonProvider;

import app.prefs.LoginSession;
import com.veldatro.warmup.storage.shared.ImHomeShared;

import im.storage.WarmImStore;

import net.SimpleCallback;
import com.veldatro.warmup.model.api.client.ApiClient;

import app.util.LogUtils;

import com.veldatro.warmup.model.entity.im.IMMessageSyncInfo;
import com.veldatro.warmup.model.entity.im.IMInvite;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.model.entity.im.IMUserConversation;
import com.google.gson.annotations.SerializedName;
import com.snappydb.SnappydbException;

import java.util.List;

import org.joda.time.DateTime;

import retrofit.client.Response;

public final class IMHandler {

    private static final String TAG = "ImHandler";

    /**
     * Page size for message sync. A reply holding exactly this many events is taken to mean more
     * may follow.
     */
    private static final int SYNC_MESSAGE_LIMIT = 100;

    private IMHandler() {

    }

    /**
     * 第一次连接时调用本方法
     *
     * @param context
     */
    public static void firstConnect(Context context) {

        // 消息
        syncMessageAsyncTask(context);

        // 获取邀请
        getInviteListAsyncTask(context);

        // 获取会话列表
        getUserConversationListAsyncTask(context);

        // 获取总结
        getSummaryListAsyncTask(context);
    }

    /**
     * 处理接收到消息，并发送广播
     *
     * @param context
     * @param jsonData
     */
    public static void handle(Context context, String jsonData) {
        try {
            // Only name drives the dispatch. A payload that fails to parse, or parses to null,
            // throws into the catch below and is only logged.
            Message message = GsonProvider.gson.fromJson(jsonData, Message.class);
            // Names are compared exactly. An unknown or null name falls through to the final else
            // and starts no request.
            if ("message".equals(message.getName())) {
                LogUtils.debug(TAG, "handle message");
                // 新消息
                // sync-message-task发送广播
                syncMessageAsyncTask(context);

            } else if ("conv-list".equals(message.getName())) {
                // 会话变化
                LogUtils.debug(TAG, "handle conv-list");
                getUserConversationListAsyncTask(context);

            } else if ("invite-list".equals(message.getName())) {
                LogUtils.debug(TAG, "handle invite-list");
                // 邀请变化
                getInviteListAsyncTask(context);

            } else if ("summary-list".equals(message.getName())) {
                LogUtils.debug(TAG, "handle summary-list");
                // 总结变化
                getSummaryListAsyncTask(context);

            } else {
                LogUtils.debug(TAG, "handle nothing");
            }
        } catch (Exception e) {
            // No request is made for a bad payload, and the exception does not leave handle.
            LogUtils.debug(TAG, "handle nothing", e);
        }
    }

    /**
     * 向服务器请求聊天消息
     *
     * @param _context
     */
    static void syncMessageAsyncTask(final Context _context) {

        // 获取上次的seq
        final long lastSeq = WarmImStore.getLastSeq(_context);
        LogUtils.debug(TAG, "* sync message - seq : " + lastSeq);
        // A stored seq of 0 is sent as null rather than 0. lastSeq is read once here, and the
        // callback compares against this captured value.
        ApiClient.im.syncMessage(
                LoginSession.getLoginToken(_context),
                lastSeq == 0 ? null : lastSeq,
                SYNC_MESSAGE_LIMIT,
                new SimpleCallback<IMMessageSyncInfo>() {
                    @Override
                    public void success(IMMessageSyncInfo info, Response response) {
                        if (info.getResult().size() > 0) {
                            try {
                                // Events are saved before any broadcast, so receivers reading
                                // WarmImStore see them.
                                WarmImStore.saveEvents(_context, info.getResult());
                            } catch (SnappydbException e) {
                                LogUtils.error(TAG, "* imEvent list put error", e);
                                // On a storage error the method returns without broadcasting or
                                // fetching more, so listeners get no ACTION_IM_MESSAGE this round.
                                return;
                            }
                            // Example: with lastSeq 500 and 100 events returned, the page is full
                            // and another request follows. With 37 events, or any count when
                            // lastSeq was 0, the chain ends with a broadcast, so a sync starting
                            // from seq 0 fetches one page.
                            if (lastSeq == 0 || info.getResult().size() != SYNC_MESSAGE_LIMIT) {
                                BroadcastUtils.sendBroadcast(_context, BroadcastUtils.ACTION_IM_MESSAGE);
                            } else {
                                // The recursive call re-reads the seq from WarmImStore, so it
                                // only advances if saveEvents updates it.
                                syncMessageAsyncTask(_context);
                            }
                        } else {
                            // An empty result still broadcasts, so listeners learn that the sync
                            // finished.
                            BroadcastUtils.sendBroadcast(_context, BroadcastUtils.ACTION_IM_MESSAGE);
                        }
                    }
                });

    }

    /**
     * 向服务器请求邀请列表
     *
     * @param _context
     */
    private static void getInviteListAsyncTask(final Context _context) {
        ApiClient.im.getInviteList(LoginSession.getLoginToken(_context), new SimpleCallback<List<IMInvite>>() {
            @Override
            public void success(List<IMInvite> imInvites, Response response) {
                // The list is stored before the broadcast, so a receiver reading ImHomeShared gets
                // the new invites.
                ImHomeShared.setInviteList(_context, imInvites);
                BroadcastUtils.sendBroadcast(_context, BroadcastUtils.ACTION_IM_INVITE_LIST);
            }
        });
    }

    /**
     * 向服务器请求会话列表
     *
     * @param _context
     */
    private static void getUserConversationListAsyncTask(final Context _context) {
        ApiClient.im.getUserConversationList(LoginSession.getLoginToken(_context), true, new SimpleCallback<List<IMUserConversation>>() {
            @Override
            public void success(List<IMUserConversation> imUserConversation, Response response) {
                // 检查本地对话是否仍在服务器返回的列表中
                List<IMUserConversation> localConversations = ImHomeShared.getUserConversationList(_context);
                // When nothing is stored locally, the list is null and the removal pass is
                // skipped.
                if (localConversations != null) {
                    for (IMUserConversation lc : localConversations) {
                        boolean isUnsubscribed = true;
                        // Each local conversation is checked against every remote one by id, up to
                        // n times m comparisons.
                        for (IMUserConversation rc : imUserConversation) {
                            if (lc.getId().equals(rc.getId())) {
                                isUnsubscribed = false;
                                break;
                            }
                        }

                        if (isUnsubscribed) {
                            // 移除该对话
                            try {
                                // A delete failure is swallowed, and the removal broadcast for
                                // that id still goes out.
                                WarmImStore.delete(_context, lc.getId());
                            } catch (SnappydbException e) {
                                // 无法移除，先将错误消化
                            }
                            // 广播移除事件
                            BroadcastUtils.sendBroadcast(_context, BroadcastUtils.ACTION_IM_CONV_REMOVE + lc.getId());
                        }
                    }
                }

                // This overwrite must come after the diff, because the diff reads the old stored
                // list.
                ImHomeShared.setUserConversationList(_context, imUserConversation);
                BroadcastUtils.sendBroadcast(_context, BroadcastUtils.ACTION_IM_CONV_LIST);
            }
        });
    }

    /**
     * 向服务器请求总结列表
     *
     * @param _context
     */
    private static void getSummaryListAsyncTask(final Context _context) {
        // The two nulls and the literal pending are passed to the server as they are, and only the
        // returned list is used.
        ApiClient.im.getSummaryList(
                LoginSession.getLoginToken(_context),
                null,
                null,
                "pending",
                new SimpleCallback<List<IMSummary>>() {
                    @Override
                    public void success(List<IMSummary> imSummaries, Response response) {
                        // The list is stored before the broadcast, the same order as in the invite
                        // and conversation handlers.
                        ImHomeShared.setSummaryList(_context, imSummaries);
                        BroadcastUtils.sendBroadcast(_context, BroadcastUtils.ACTION_IM_SUMMARY_LIST);
                    }
                });
    }

    /**
     * 推送的包裹
     */
    private static class Message {
        /**
         * handle selects a request by name. createAt is mapped from create_at, but handle never
         * reads it.
         */
        private String name;
        @SerializedName("create_at")
        private DateTime createAt;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public DateTime getCreateAt() {
            return createAt;
        }

        public void setCreateAt(DateTime createAt) {
            this.createAt = createAt;
        }
    }
}
