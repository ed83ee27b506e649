package com.veldatro.warmup.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import json.JsonHelper;

import prefs.SessionManager;

import log.AppLog;

import com.veldatro.warmup.mqtt.BroadcastUtils;
import com.veldatro.warmup.mqtt.NotificationService;

/**
 * Starts NotificationService when connectivity returns. It never stops the service.
 */
public class NetworkStateBroadcastReceiver extends BroadcastReceiver {

	private static final String TAG = "NetworkStateBroadcastReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

			ConnectivityManager connectivityManager = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			// With no active network this only announces connect-off. The service and any
			// scheduled reconnect keep running.
			if (activeNetworkInfo == null) {

				AppLog.warn(TAG, "There is no network.");
				BroadcastUtils.sendBroadcast(context, "com.veldatro.warmup.intent.action.mqtt.connect-off");

			} else {

				AppLog.debug(TAG, "-- NetworkInfo --\n");

				AppLog.debug(TAG, "typeName : " + activeNetworkInfo.getTypeName() + "\n");
				AppLog.debug(TAG, "networkName : " + activeNetworkInfo.getExtraInfo() + "\n");
				AppLog.debug(TAG, "isConnected : " + activeNetworkInfo.isConnected() + "\n");
				AppLog.debug(TAG, "isAvailable : " + activeNetworkInfo.isAvailable() + "\n");

				AppLog.debug(TAG, "json : " + JsonHelper.gson.toJson(activeNetworkInfo));

				// Starts only with a connected network and a stored access token. Repeated starts
				// are harmless because onStartCommand connects only when no client exists.
				if (activeNetworkInfo.isConnected() && !TextUtils.isEmpty(SessionManager.getAccessToken(context))) {
					AppLog.debug(TAG, "start NotificationService");
					NotificationService.start(context);
				}

			}

		}
	}

}
