package com.veldatro.warmup.mqtt;

import android.content.Context;

/**
 * Handles the push-notice topic: a notice for the user is announced to the app.
 */
public final class PushNoticeHandler {

	private PushNoticeHandler() {
	}

	public static void firstConnect(Context context) {
		/* ignore */
	}

	public static void handle(Context context, String message) {
		BroadcastUtils.sendBroadcast(context, BroadcastUtils.ACTION_PUSH_NOTICE_NOTICE);
	}
}
