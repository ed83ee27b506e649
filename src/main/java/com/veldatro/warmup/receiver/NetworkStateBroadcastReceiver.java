/*
 * Reacts to connectivity-change broadcasts. With no active network it broadcasts the MQTT
 * connect-off action. With a connected network and a non-empty login token it starts
 * NotificationService, whose onStartCommand decides whether a new connect is needed. Broadcasts
 * with any other action are ignored.
 */
package com.veldatro.warmup.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import json.GsonProvider;

import app.prefs.LoginSession;

import app.util.LogUtils;

import com.veldatro.warmup.mqtt.BroadcastUtils;
import com.veldatro.warmup.mqtt.NotificationService;

public class NetworkStateBroadcastReceiver extends BroadcastReceiver {

	private static final String TAG = "NetworkStateBroadcastReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

			ConnectivityManager connectivityManager = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			// A null active network means the device has no network at all.
			if (activeNetworkInfo == null) {

				LogUtils.warn(TAG, "There is no network.");
				BroadcastUtils.sendBroadcast(context, BroadcastUtils.ACTION_MQTT_CONNECT_OFF);

			} else {

				LogUtils.debug(TAG, "-- NetworkInfo --\n");

				LogUtils.debug(TAG, "typeName : " + activeNetworkInfo.getTypeName() + "\n");
				LogUtils.debug(TAG, "networkName : " + activeNetworkInfo.getExtraInfo() + "\n");
				LogUtils.debug(TAG, "isConnected : " + activeNetworkInfo.isConnected() + "\n");
				LogUtils.debug(TAG, "isAvailable : " + activeNetworkInfo.isAvailable() + "\n");

				// The NetworkInfo is turned into JSON here only for the debug log.
				LogUtils.debug(TAG, "json : " + GsonProvider.gson.toJson(activeNetworkInfo));

				// The network must be connected, not just available. Repeated starts are harmless
				// because the service connects only when it has no client.
				if (activeNetworkInfo.isConnected() && !TextUtils.isEmpty(LoginSession.getLoginToken(context))) {
					LogUtils.debug(TAG, "start NotificationService");
					NotificationService.start(context);
				}

			}

		}
	}

}
