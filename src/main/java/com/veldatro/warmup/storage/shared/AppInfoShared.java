package com.veldatro.warmup.storage.shared;

import android.content.Context;
import android.text.TextUtils;

import com.veldatro.warmup.model.entity.app.AppInfo;

import java.util.UUID;

/***
 * 存储 app 相关配置
 */
public final class AppInfoShared {

    private static final String TAG = AppInfoShared.class.getSimpleName();
    private static final String KEY_APP_INFO = "appInfo";
    private static final String KEY_LOGO_LAUNCH_IMAGE = "logoLaunchImage";
    private static final String KEY_DEVICE_TOKEN = "deviceToken";

    private AppInfoShared() {
    }

    public static void setAppInfo(Context context, AppInfo appInfo) {
        SharedWrapper.with(context, TAG).setObject(KEY_APP_INFO, appInfo);
    }

    public static AppInfo getAppInfo(Context context) {
        return SharedWrapper.with(context, TAG).getObject(KEY_APP_INFO, AppInfo.class);
    }

    public static String getLogoLaunchImage(Context context) {
        // Returns null until setLogoLaunchImage has stored a value.
        return SharedWrapper.with(context, TAG).getString(KEY_LOGO_LAUNCH_IMAGE, null);
    }

    public static void setLogoLaunchImage(Context context, String img) {
        SharedWrapper.with(context, TAG).setString(KEY_LOGO_LAUNCH_IMAGE, img);
    }

    public static String getDeviceToken(Context context) {
        // The token is made once and then reused. An absent or empty stored value gets a fresh
        // random UUID, which is saved before returning so later calls give the same string.
        String deviceId = SharedWrapper.with(context, TAG).getString(KEY_DEVICE_TOKEN, null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            SharedWrapper.with(context, TAG).setString(KEY_DEVICE_TOKEN, deviceId);
        }
        return deviceId;
    }

}
