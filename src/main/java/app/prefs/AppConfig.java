package app.prefs;

import android.content.Context;

/**
 * Settings of the MQTT notification service (com.veldatro.warmup.mqtt.NotificationService): the
 * broker's address, the key the app connects with and the client id's suffix of this install.
 */
public final class AppConfig {

    private AppConfig() {
    }

    /** The broker, from the system property warmup.mqtt.url; by default on this machine. */
    public static String getMqttServerUri(Context context) {
        return System.getProperty("warmup.mqtt.url", "tcp://127.0.0.1:18082");
    }

    /** The app's key: its package name. */
    public static String getAppKey(Context context) {
        return context.getPackageName();
    }

    /** Stable for this install, so that the broker keeps the client's session. */
    public static String getClientSuffix(Context context) {
        return AppInfoStore.getDeviceToken(context);
    }
}
