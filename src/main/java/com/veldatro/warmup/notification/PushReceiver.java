/*
 * Turns push broadcasts into a system notification. onReceive accepts only the push action, reads
 * a JSON payload from the extras, and posts a notification only when notifications are enabled and
 * the app is in the background. The notification opens MainActivity with the push link when both a
 * link and a login token exist, and otherwise opens the app's launch screen. Sound, vibration and
 * lights defaults are switched off during the configured no-trouble period.
 */
package com.veldatro.warmup.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.activity.MainActivity;

import json.GsonProvider;

import app.prefs.LoginSession;
import app.prefs.NotificationSettings;

import app.util.AppStateUtils;
import app.util.LogUtils;

import org.joda.time.LocalTime;

public class PushReceiver extends BroadcastReceiver {

    private static final String TAG = "PushReceiver";

    /**
     * A single fixed id means each new push replaces the previous notification instead of stacking
     * beside it.
     */
    private static final int NOTIFY_ID = 1024;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.veldatro.warm.push_notice")) {
            Bundle bundle = intent.getExtras();
            // The payload is a JSON string kept under this extras key; it is parsed into
            // PushMessage only if the notification check below passes.
            String data = bundle.getString("com.avos.avoscloud.Data");
            LogUtils.debug(TAG, data);

            // Pushes that arrive while notifications are disabled, or while the app is in the
            // foreground, are only logged and dropped.
            if (LoginSession.isEnableNotification(context) && !AppStateUtils.isAppForeground(context)) {
                PushMessage pushMessage = GsonProvider.gson.fromJson(data, PushMessage.class);
                pushNotification(context, pushMessage);
                LogUtils.debug(TAG, "have push notice");
            } else {
                LogUtils.warn(TAG, "ignore push notice");
            }
        }
    }

    private static void pushNotification(Context context, PushMessage message) {

        Intent intent;

        // With no link, or with no login token, tapping the notification simply opens the app's
        // launch activity.
        if (TextUtils.isEmpty(message.getLink()) || TextUtils.isEmpty(LoginSession.getLoginToken(context))) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            intent = new Intent(context, MainActivity.class);
            // NEW_TASK is needed because the activity is started from a receiver rather than from
            // an activity. SINGLE_TOP and CLEAR_TOP together reuse an existing MainActivity at the
            // top of the stack instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // These extras carry the link to MainActivity along with a flag marking the launch as
            // link-driven.
            intent.putExtra("linkAction", true);
            intent.putExtra("link", message.getLink());
        }

        // The PendingIntent always uses request code 0 with FLAG_UPDATE_CURRENT, so each push
        // overwrites the extras of the existing pending intent. Tapping the notification therefore
        // opens the latest link.
        NotificationCompat.Builder builder = new NotificationCompat
                .Builder(context)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message.getAlert())
                        .setBigContentTitle(message.getTitle())
                )
                .setTicker(message.getTitle())
                .setWhen(System.currentTimeMillis())
                .setContentTitle(message.getTitle())
                .setContentText(message.getAlert())
                .setSmallIcon(R.drawable.push_notification_default_small_icon_24dp)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(getNotificationDefaults(context))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        /* 发出推送 */
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        notificationManagerCompat.notify(NOTIFY_ID, builder.build());
    }

    /**
     * Returns a defaults bitmask: ~0 sets every default flag (sound, vibration, lights), while 0
     * sets none, giving a silent notification.
     */
    private static int getNotificationDefaults(Context context) {
        if (!NotificationSettings.isNoTroubleEnabled(context)) {
            LogUtils.debug(TAG, "disable no trouble");
            return ~0;
        }

        LocalTime now = new LocalTime();
        LocalTime start = NotificationSettings.getNoTroubleStart(context);
        LocalTime end = NotificationSettings.getNoTroubleEnd(context);

        // When end is after start, the quiet window lies within one day. For example, with 13:00
        // to 14:00, a time of 13:30 returns 0 and 15:00 returns ~0. Both comparisons are strict,
        // so times exactly at start or end count as outside.
        if (end.isAfter(start)) {
            if (now.isAfter(start) && now.isBefore(end)) {
                LogUtils.debug(TAG, "enable no trouble and in time");
                return 0;
            } else {
                LogUtils.debug(TAG, "enable no trouble - but not in time");
                return ~0;
            }
        } else {
            // Otherwise the window wraps past midnight. With 22:00 to 07:00, 23:30 passes
            // isAfter(start) and 06:00 passes isBefore(end), so both return 0, while 12:00 returns
            // ~0. If start equals end, every moment except that exact instant counts as quiet.
            if (now.isAfter(start) || now.isBefore(end)) {
                LogUtils.debug(TAG, "* enable no trouble and in time");
                return 0;
            } else {
                LogUtils.debug(TAG, "* enable no trouble - but not in time");
                return ~0;
            }
        }
    }

    /**
     * Gson fills these fields by name from the payload's title, alert and link keys; a key that is
     * missing leaves its field null.
     */
    private static class PushMessage {
        private String title;
        private String alert;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAlert() {
            return alert;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

}
