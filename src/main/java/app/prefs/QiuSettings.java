/*
 * Holds the on or off state of the helper ball in its own store, read with a default of on.
 */
package app.prefs;

import android.content.Context;

import com.veldatro.warmup.storage.shared.SharedWrapper;

/***
 * 存储小球 (助手) 的设置
 */
public final class QiuSettings {

    private static final String TAG = QiuSettings.class.getSimpleName();
    private static final String KEY_QIU_ENABLED = "qiuEnabled";

    private QiuSettings() {
    }

    /** 小球默认开启 */
    public static boolean isQiuEnabled(Context context) {
        return SharedWrapper.with(context, TAG).getBoolean(KEY_QIU_ENABLED, true);
    }

    public static void toggleQiuEnabled(Context context) {
        // Writes the opposite of the current reading, so the first toggle on a fresh install
        // stores false.
        SharedWrapper.with(context, TAG).setBoolean(KEY_QIU_ENABLED, !isQiuEnabled(context));
    }

}
