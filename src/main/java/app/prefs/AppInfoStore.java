/*
 * Keeps app-wide values in a store named after this class: the cached AppInfo, the launch image, a
 * device token for this install and the one-time guide flag. Every call opens the store again
 * through SharedWrapper under that name, which is not the name LoginSession or ThrottleTimestamps
 * use. The avatar, nickname and intro getters all read through the cached AppInfo and its qiu
 * part, so none of them has data until setAppInfo has run.
 */
package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.veldatro.warmup.model.entity.app.AppInfo;
import com.veldatro.warmup.storage.shared.SharedWrapper;

import java.util.UUID;

/***
 * 存储 app 相关配置
 */
public final class AppInfoStore {

    /**
     * Store name for every call here, taken from the class's simple name, so a renamed class would
     * read a different, empty store.
     */
    private static final String TAG = AppInfoStore.class.getSimpleName();
    private static final String KEY_APP_INFO = "appInfo";
    private static final String KEY_LOGO_LAUNCH_IMAGE = "logoLaunchImage";
    private static final String KEY_DEVICE_TOKEN = "deviceToken";
    private static final String KEY_SHOW_GUIDE_PAGE = "showGuidePage";

    private AppInfoStore() {
    }

    public static void setAppInfo(Context context, AppInfo appInfo) {
        SharedWrapper.with(context, TAG).setObject(KEY_APP_INFO, appInfo);
    }

    public static AppInfo getAppInfo(Context context) {
        return SharedWrapper.with(context, TAG).getObject(KEY_APP_INFO, AppInfo.class);
    }

    /** 小球 (助手) 的头像, 取自缓存的 AppInfo, 未缓存时为 null */
    public static String getAvatar(Context context) {
        AppInfo appInfo = getAppInfo(context);
        // Null when no AppInfo was cached or it has no qiu part; getNickname and getIntro below
        // follow the same rule.
        return appInfo != null && appInfo.getQiu() != null ? appInfo.getQiu().getAvatar() : null;
    }

    public static String getNickname(Context context) {
        AppInfo appInfo = getAppInfo(context);
        return appInfo != null && appInfo.getQiu() != null ? appInfo.getQiu().getNickname() : null;
    }

    public static String getIntro(Context context) {
        AppInfo appInfo = getAppInfo(context);
        return appInfo != null && appInfo.getQiu() != null ? appInfo.getQiu().getIntro() : null;
    }

    public static String getLogoLaunchImage(Context context) {
        return SharedWrapper.with(context, TAG).getString(KEY_LOGO_LAUNCH_IMAGE, null);
    }

    public static void setLogoLaunchImage(Context context, String img) {
        SharedWrapper.with(context, TAG).setString(KEY_LOGO_LAUNCH_IMAGE, img);
    }

    public static String getDeviceToken(Context context) {
        String deviceId = SharedWrapper.with(context, TAG).getString(KEY_DEVICE_TOKEN, null);
        // An empty stored string counts as missing, just like null. The first call makes a random
        // UUID and saves it, and later calls return that same value, which is what gives AppConfig
        // a stable client suffix.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            SharedWrapper.with(context, TAG).setString(KEY_DEVICE_TOKEN, deviceId);
        }
        return deviceId;
    }

    /**
     * The flag reads true until markShowGuidePage runs. Marking writes false and nothing here sets
     * it back, so the guide is shown once.
     */
    public static boolean isShowGuidePage(Context context) {
        return SharedWrapper.with(context, TAG).getBoolean(KEY_SHOW_GUIDE_PAGE, true);
    }

    public static void markShowGuidePage(Context context) {
        SharedWrapper.with(context, TAG).setBoolean(KEY_SHOW_GUIDE_PAGE, false);
    }

}
