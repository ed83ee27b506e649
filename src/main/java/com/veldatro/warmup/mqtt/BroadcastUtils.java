/*
 * Holds the intent action strings that the IM code uses to signal updates, plus thin static
 * wrappers that send, register and unregister them on a Context. Each broadcast carries only its
 * action, with no extras, so a receiver learns that something changed and must read the new data
 * from storage itself. The conversation-removal action ends with a colon because it is used as a
 * prefix: one conversation id is appended per removal, which gives one distinct action per
 * conversation.
 */
package com.veldatro.warmup.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.util.LogUtils;

/**
 * 广播信息常量
 */
public final class BroadcastUtils {

    private static final String TAG = "BroadcastUtils";

    /**
     * No instances are created, and every member is static.
     */
    private BroadcastUtils() {

    }

    /**
     * 网络状态
     */
    public static final String ACTION_MQTT_CONNECT_ON = "com.veldatro.warmup.intent.action.mqtt.connect-on";
    public static final String ACTION_MQTT_CONNECT_OFF = "com.veldatro.warmup.intent.action.mqtt.connect-off";

    /**
     * 推送提醒
     */
    public static final String ACTION_PUSH_NOTICE_NOTICE = "com.veldatro.warmup.intent.action.push-notice.notice";

    /**
     * 聊天事件
     */
    public static final String ACTION_IM_MESSAGE = "com.veldatro.warmup.intent.action.im.message";
    public static final String ACTION_IM_CONV_LIST = "com.veldatro.warmup.intent.action.im.conv_list";
    public static final String ACTION_IM_INVITE_LIST = "com.veldatro.warmup.intent.action.im.invite_list";
    public static final String ACTION_IM_SUMMARY_LIST = "com.veldatro.warmup.intent.action.im.summary_list";

    /**
     * 对话移除
     */
    public static final String ACTION_IM_CONV_REMOVE = "com.veldatro.warmup.intent.action.im.conv_remove:";

    /**
     * openhelp状态变化
     */
    public static final String ACTION_OPENHELP_STATUS = "com.veldatro.warmup.intent.action.openhelp.status";

    /**
     * 发送广播
     *
     * @param context
     * @param action
     */
    public static void sendBroadcast(Context context, String action) {
        // The intent holds only the action string, with no extras and no target component. The log
        // line follows the send.
        context.sendBroadcast(new Intent(action));
        LogUtils.debug(TAG, "send action : " + action);
    }

    /**
     * 注册广播
     *
     * @param context
     * @param action
     * @param receiver
     */
    public static void registerReceiver(Context context, String action, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(action);
        // The filter matches this one action only, so a receiver that needs other actions needs
        // its own filter or a separate registration.
        context.registerReceiver(receiver, filter);
    }

    /**
     * 解绑广播
     *
     * @param context
     * @param receiver
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        // Android throws IllegalArgumentException for a receiver that is not registered with this
        // context, so each call must pair with an earlier registerReceiver.
        context.unregisterReceiver(receiver);
    }
}
