/*
 * Throttles repeated actions by time. Each mark stores the current wall-clock time in
 * milliseconds, and the matching check passes only when more than a fixed window has gone by since
 * then. The window is 60 seconds for verification codes and 5 seconds for the lock screen and for
 * app-touch posts. A missing time reads as 0, so a check passes before the first mark and again
 * after a clear.
 */
package app.prefs;

import android.content.Context;

import com.veldatro.warmup.storage.shared.SharedWrapper;

/***
 * 存储各种时间
 */
public final class ThrottleTimestamps {

    private static final String TAG = ThrottleTimestamps.class.getSimpleName();
    private static final String KEY_LAST_SEND_VERIFICATION_TIME = "lastSendVerificationTime";
    private static final String KEY_LAST_LOCK_SCREEN_TIME = "lastLockScreenTime";
    private static final String KEY_LAST_APP_TOUCH_TIME = "lastAppTouchTime";

    private ThrottleTimestamps() {

    }

    public static boolean canSendNewVerification(Context context) {
        // The comparison is strict: marked at t, the check is false at t + 60000 and true from t +
        // 60001.
        return System.currentTimeMillis() - SharedWrapper.with(context, TAG).getLong(KEY_LAST_SEND_VERIFICATION_TIME, 0) > 60000;
    }

    public static void markCurrentSendVerificationTime(Context context) {
        SharedWrapper.with(context, TAG).setLong(KEY_LAST_SEND_VERIFICATION_TIME, System.currentTimeMillis());
    }

    public static boolean canShowLockScreenPage(Context context) {
        return System.currentTimeMillis() - SharedWrapper.with(context, TAG).getLong(KEY_LAST_LOCK_SCREEN_TIME, 0) > 5000;
    }

    /** 标记显示锁屏界面的时间 */
    public static void markLockScreenTime(Context context) {
        SharedWrapper.with(context, TAG).setLong(KEY_LAST_LOCK_SCREEN_TIME, System.currentTimeMillis());
    }

    /** 清除显示锁屏界面的时间 */
    public static void clearLockScreenTime(Context context) {
        SharedWrapper.with(context, TAG).setLong(KEY_LAST_LOCK_SCREEN_TIME, 0);
    }

    public static boolean canPostAppTouch(Context context) {
        return System.currentTimeMillis() - SharedWrapper.with(context, TAG).getLong(KEY_LAST_APP_TOUCH_TIME, 0) > 5000;
    }

    public static void markPostAppTouchTime(Context context) {
        SharedWrapper.with(context, TAG).setLong(KEY_LAST_APP_TOUCH_TIME, System.currentTimeMillis());
    }

    public static void clearPostAppTouchTime(Context context) {
        SharedWrapper.with(context, TAG).setLong(KEY_LAST_APP_TOUCH_TIME, 0);
    }

}
