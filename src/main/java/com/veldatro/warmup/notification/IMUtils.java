/*
 * Defines the action strings for broadcasts sent inside the app and wraps sending, registering and
 * unregistering receivers for them. A sender passes one of these actions to sendBroadcast, and a
 * listener registers a receiver for the same action string. The listener must later unregister
 * that receiver through the same Context.
 */
package com.veldatro.warmup.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class IMUtils {

    private static final String TAG = "IMUtils";

    /**
     * Prefix shared by the unread-count actions below, which are built by appending a suffix to
     * it.
     */
    public static final String ACTION_BADGER_ = "IMUtils.action.badger:";

    public static final String ACTION_BADGER_NOTICE_UNREAD = ACTION_BADGER_ + "notice.unread-change";
    public static final String ACTION_BADGER_OHASK_UNREAD = ACTION_BADGER_ + "oh-ask.unread-change";
    public static final String ACTION_BADGER_FORUM_NOTICE_UNREAD = ACTION_BADGER_ + "forum.notice-unread-change";

    public static final String ACTION_CONNECT_WARM_ONLINE = "IMUtils.action.connect.warm_online";
    public static final String ACTION_CONNECT_WARM_OFFLINE = "IMUtils.action.connect.warm_offline";
    public static final String ACTION_CONNECT_QIU_ONLINE = "IMUtils.action.connect.qiu_online";
    public static final String ACTION_CONNECT_QIU_OFFLINE = "IMUtils.action.connect.qiu_offline";

    public static final String ACTION_IM_HOME_CHANGE = "IMUtils.action.im_home_change";
    public static final String ACTION_IM_WARM_MESSAGE = "IMUtils.action.im.warm_message";
    public static final String ACTION_IM_QIU_MESSAGE = "IMUtils.action.im.qiu_message";
    /**
     * Prefix only: senders append a conversation id, as WarmIMHandler does. An IntentFilter
     * matches actions exactly, so a receiver must register the full prefix-plus-id string, not
     * this prefix.
     */
    public static final String ACTION_IM_CONV_REMOVE_ = "IMUtils.action.im.conv_remove:";

    private IMUtils() {
    }

    public static void sendBroadcast(Context context, String action) {
        Intent intent = new Intent(action);
        // Setting the package limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void registerReceiver(Context context, String action, BroadcastReceiver receiver) {
        // The filter holds a single action, so each registered receiver hears exactly one action
        // string; listening for several actions needs several registrations.
        IntentFilter filter = new IntentFilter(action);
        context.registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

}
