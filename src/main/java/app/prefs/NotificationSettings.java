/*
 * Stores the do-not-disturb switch and its start and end times in one store named after the class.
 * Times go in as milliseconds of the day in an int and come back as joda LocalTime values.
 */
package app.prefs;

import android.content.Context;

import com.veldatro.warmup.storage.shared.SharedWrapper;

import org.joda.time.LocalTime;

/***
 * 存储推送通知的免打扰设置 (通知开关本身见 LoginSession.isEnableNotification)
 */
public final class NotificationSettings {

    private static final String TAG = NotificationSettings.class.getSimpleName();
    private static final String KEY_NO_TROUBLE_ENABLED = "noTroubleEnabled";
    private static final String KEY_NO_TROUBLE_START = "noTroubleStart";
    private static final String KEY_NO_TROUBLE_END = "noTroubleEnd";
    /** 默认免打扰时段 22:00 - 08:00, 以当天的毫秒数存储 */
    private static final int DEFAULT_NO_TROUBLE_START = 22 * 60 * 60 * 1000;
    private static final int DEFAULT_NO_TROUBLE_END = 8 * 60 * 60 * 1000;

    private NotificationSettings() {
    }

    /** 免打扰默认关闭 */
    public static boolean isNoTroubleEnabled(Context context) {
        return SharedWrapper.with(context, TAG).getBoolean(KEY_NO_TROUBLE_ENABLED, false);
    }

    public static void setNoTroubleEnabled(Context context, boolean enabled) {
        SharedWrapper.with(context, TAG).setBoolean(KEY_NO_TROUBLE_ENABLED, enabled);
    }

    public static LocalTime getNoTroubleStart(Context context) {
        // Turns the stored int back into a time; the default 79,200,000 gives 22:00.
        return LocalTime.fromMillisOfDay(SharedWrapper.with(context, TAG).getInt(KEY_NO_TROUBLE_START, DEFAULT_NO_TROUBLE_START));
    }

    public static void setNoTroubleStart(Context context, LocalTime time) {
        // getMillisOfDay stays in 0 to 86,399,999, so it fits the int key. Nothing here checks
        // that start comes before end, and the defaults already put start later, making the window
        // cross midnight.
        SharedWrapper.with(context, TAG).setInt(KEY_NO_TROUBLE_START, time.getMillisOfDay());
    }

    public static LocalTime getNoTroubleEnd(Context context) {
        return LocalTime.fromMillisOfDay(SharedWrapper.with(context, TAG).getInt(KEY_NO_TROUBLE_END, DEFAULT_NO_TROUBLE_END));
    }

    public static void setNoTroubleEnd(Context context, LocalTime time) {
        SharedWrapper.with(context, TAG).setInt(KEY_NO_TROUBLE_END, time.getMillisOfDay());
    }

}
