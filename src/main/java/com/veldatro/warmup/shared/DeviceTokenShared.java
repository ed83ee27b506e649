/*
 * Keeps a single device token string, unencrypted, in its own private preferences file shared by
 * all users.
 */
package com.veldatro.warmup.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.veldatro.warmup.app.App;

public class DeviceTokenShared {

	private static final String SP_NAME = "warmup_umeng_device_token";

	private static final String DEVICE_TOKEN = "device_token";

	private static SharedPreferences getSharedPreferences() {
		return App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	private static SharedPreferences.Editor getEditor() {
		return getSharedPreferences().edit();
	}

	public static String getDeviceToken() {
		// Returns an empty string until setDeviceToken has been called.
		return getSharedPreferences().getString(DEVICE_TOKEN, "");
	}

	public static void setDeviceToken(String deviceToken) {
		Editor editor = getEditor();
		editor.putString(DEVICE_TOKEN, deviceToken);
		// commit writes synchronously, so the token is on disk before this method returns.
		editor.commit();
	}

}
