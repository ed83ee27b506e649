/*
 * Keeps one MQTT client alive while this service runs, subscribes it to three per-user topics, and
 * routes each incoming message to a handler chosen by its topic. start and stop wrap startService
 * and stopService. onCreate raises the isRunning flag, onStartCommand schedules a ConnectMqttTask
 * when no client exists, and onDestroy lowers the flag and tears the client down. The task
 * connects, subscribes and announces the connection, and it reschedules itself after 60 seconds
 * when an MqttException is thrown; a lost connection reschedules after 10 seconds. Each scheduled
 * connect first broadcasts the connect-off action, and the callbacks and the task check isRunning
 * so that work started before onDestroy stops early.
 */
package com.veldatro.warmup.mqtt;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import android.support.annotation.Nullable;

import app.prefs.AppConfig;
import app.prefs.LoginSession;

import app.util.LogUtils;

import app.thread.TaskScheduler;

import java.util.TimerTask;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/** host service for receive mqtt message */
public class NotificationService extends Service {

	public static final String TAG = "NotificationService";

	/**
	 * Volatile so that the value written in onCreate and onDestroy is seen by the connect task and
	 * the MQTT callbacks when they run on other threads.
	 */
	volatile boolean isRunning = false;

	/** mqtt client */
	private MqttClient mqttClient = null;

	/**
	 * One callback object is shared by every client the connect task creates.
	 */
	private final MqttCallback mqttCallback = new MqttCallback() {

		@Override
		public void connectionLost(Throwable cause) {
			// The client is cleared first so that the retry task finds mqttClient null and builds
			// a new one; 10 * 1000 gives a 10000 ms delay.
			clearMqttClient();
			if (isRunning) {
				LogUtils.error(TAG, "* callback - connectionLost, rebegin", cause);
				executeConnectTask(10 * 1000);
			} else {
				LogUtils.warn(TAG, "* callback - connectionLost, but service is stop", cause);
			}
		}

		@Override
		public void messageArrived(String topic, MqttMessage message) throws Exception {
			if (isRunning) {
				LogUtils.info(TAG, "+ callback - messageArrived");
				LogUtils.info(TAG, "+ topic : " + topic);
				LogUtils.info(TAG, "+ message : " + message);

				// Each topic is rebuilt from the uid stored at arrival time, so a message on a
				// topic subscribed under a different uid falls through to the unknown branch.
				if (("user/" + LoginSession.getUid(getApplicationContext()) + "/im").equals(topic)) {
					LogUtils.info(TAG, "+ handle message : im");
					IMHandler.handle(getApplicationContext(), message.toString());
				} else if (("user/" + LoginSession.getUid(getApplicationContext()) + "/openhelp").equals(topic)) {
					LogUtils.info(TAG, "+ handle message : openhelp");
					OpenHelpHandler.handle(getApplicationContext(), message.toString());
				} else if (("user/" + LoginSession.getUid(getApplicationContext()) + "/push-notice").equals(topic)) {
					LogUtils.info(TAG, "+ handle message : push-notice");
					PushNoticeHandler.handle(getApplicationContext(), message.toString());
				} else {
					LogUtils.info(TAG, "+ unknow topic, do nothing");
				}
			} else {
				LogUtils.warn(TAG, "* callback - messageArrived, but service is stop");
			}
		}

		// Nothing is published from this service, so there is no delivery to react to.
		@Override
		public void deliveryComplete(IMqttDeliveryToken token) {
		}

	};

	public static void start(Context context) {
		Intent service = new Intent(context, NotificationService.class);
		context.startService(service);
	}

	public static void stop(Context context) {
		Intent service = new Intent(context, NotificationService.class);
		context.stopService(service);
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients can only start this service, never bind to it.
		return null;
	}

	@Override
	public void onCreate() {
		LogUtils.info(TAG, "-- onCreate");
		// Set before any onStartCommand call, so the first start request can schedule a connect.
		isRunning = true;
	}

	@Override
	public void onDestroy() {
		LogUtils.info(TAG, "-- onDestroy");
		isRunning = false;
		// The flag is lowered before the client is cleared, so a task still blocked in connect
		// sees false afterwards and drops its own client.
		clearMqttClient();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.info(TAG, "-- onStartCommand - startId : " + startId);

		// Start requests can repeat, for example on each network change, so a connect with no
		// delay is scheduled only when no client exists; otherwise connect-on is broadcast again
		// for listeners that missed it.
		if (isRunning) {
			if (mqttClient == null) {
				LogUtils.warn(TAG, "* check onStartCommand");
				executeConnectTask(0);
			} else {
				LogUtils.warn(TAG, "* check onStartCommand - but mqtt is connect");
				BroadcastUtils.sendBroadcast(
					getApplicationContext(), BroadcastUtils.ACTION_MQTT_CONNECT_ON);
			}
		} else {
			LogUtils.warn(TAG, "* check onStartCommand - but service is stop");
		}

		return super.onStartCommand(intent, flags, startId);
	}

	/** task that connects the mqtt client and subscribes to the user's topics */
	private class ConnectMqttTask extends TimerTask {

		@Override
		public synchronized void run() {
			if (isRunning) {
				if (mqttClient == null) {
					LogUtils.warn(TAG, "* task run");

					// Without an app key and a login token the task ends here and schedules no
					// retry, so only a later start request tries again.
					if (AppConfig.getAppKey(getApplicationContext()) != null
							&& LoginSession.getLoginToken(getApplicationContext()) != null) {

						try {
							String userId = LoginSession.getUid(getApplicationContext());
							String sessionKey = LoginSession.getLoginToken(getApplicationContext());

							// The client id joins a fixed prefix, the user id and a suffix from
							// AppConfig. Because the session is not clean, the broker ties stored
							// subscriptions to this id.
							String mqttClientId = "Warm-Android-v4.2.10-" + userId + "-"
								+ AppConfig.getClientSuffix(getApplicationContext());

							String[] topics = new String[]{
								"user/" + userId + "/im",
								"user/" + userId + "/openhelp",
								"user/" + userId + "/push-notice"
							};

							// With cleanSession false the broker keeps this client's subscriptions
							// and queued messages across reconnects. The keep-alive is 60 seconds,
							// and MemoryPersistence holds in-flight state only in memory.
							final MqttConnectOptions options = new MqttConnectOptions();
							options.setUserName(LoginSession.getUid(getApplicationContext()));
							options.setPassword(sessionKey.toCharArray());
							options.setCleanSession(false);
							options.setKeepAliveInterval(60);

							final MqttClient client = new MqttClient(
								AppConfig.getMqttServerUri(getApplicationContext()),
								mqttClientId,
								new MemoryPersistence());
							client.setCallback(mqttCallback);
							// The field is set before the blocking connect, so a start request
							// made meanwhile sees a client and schedules no second task, and a
							// failure or onDestroy can still close it.
							mqttClient = client;

							IMqttToken token = client.connectWithResult(options);

							// The service was destroyed while connectWithResult was blocking, so
							// this client is dropped without subscribing.
							if (!isRunning) {
								LogUtils.warn(TAG, "* mqtt connect success, but service is stop");
								client.disconnect();
								client.close();
								return;
							}

							LogUtils.info(TAG, "* mqtt connect success, session is " + token.getSessionPresent());

							client.subscribe(topics);

							LogUtils.info(TAG, "* mqtt subscribe success");

							// false means the broker held no stored session for this client id,
							// for example on its first connect, so each handler's firstConnect
							// runs.
							if (!token.getSessionPresent()) {
								LogUtils.info(TAG, "* handle message at first session connect");
								IMHandler.firstConnect(getApplicationContext());
								OpenHelpHandler.firstConnect(getApplicationContext());
								PushNoticeHandler.firstConnect(getApplicationContext());
							}

							BroadcastUtils.sendBroadcast(
								getApplicationContext(), BroadcastUtils.ACTION_MQTT_CONNECT_ON);
						} catch (MqttException e) {
							clearMqttClient();
							LogUtils.error(TAG, "* mqtt connect exception, 1 minute after rebegin", e);
							executeConnectTask(60 * 1000);
						}
					} else {
						LogUtils.warn(TAG, "* mqtt info is null");
					}
				} else {
					LogUtils.warn(TAG, "* task run - but mqtt is connect");
					BroadcastUtils.sendBroadcast(
						getApplicationContext(), BroadcastUtils.ACTION_MQTT_CONNECT_ON);
				}
			} else {
				LogUtils.warn(TAG, "* task run but service is stop");
			}
		}
	}

	/**
	 * Locks on the service. Connect-off is broadcast before scheduling, so listeners treat MQTT as
	 * down until a task broadcasts connect-on. Each call schedules a new task.
	 */
	final synchronized void executeConnectTask(long millis) {
		BroadcastUtils.sendBroadcast(getApplicationContext(), BroadcastUtils.ACTION_MQTT_CONNECT_OFF);
		TaskScheduler.schedule(new ConnectMqttTask(), millis);
	}

	/**
	 * Disconnects only a connected client, then always closes it. Exceptions from either step are
	 * logged and still let the field be reset to null.
	 */
	final void clearMqttClient() {
		if (mqttClient != null) {
			if (mqttClient.isConnected()) {
				try {
					mqttClient.disconnect();
				} catch (MqttException e) {
					LogUtils.error(TAG, "mqtt client disconnect error", e);
				}
			}

			try {
				mqttClient.close();
			} catch (MqttException e) {
				LogUtils.error(TAG, "mqtt client close error", e);
			}

			mqttClient = null;
		}
	}

}
