/*
 * Handles payloads from the openhelp topic passed in by NotificationService: a JSON message named
 * "status" stores its unread reply count in LoginSession and broadcasts ACTION_OPENHELP_STATUS,
 * and any other name is ignored. firstConnect does nothing.
 */
package com.veldatro.warmup.mqtt;

import android.content.Context;

import json.GsonProvider;

import app.prefs.LoginSession;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public final class OpenHelpHandler {

	private OpenHelpHandler() {
		/* ignore */
	}

	/**
	 * Gson target type; unread_replies and create_at are the JSON keys for the two annotated
	 * fields.
	 */
	private static class Message {
		private String name;
		@SerializedName("unread_replies")
		private int unreadReplies;
		@SerializedName("create_at")
		private DateTime createAt;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public DateTime getCreateAt() {
			return createAt;
		}

		public void setCreateAt(DateTime createAt) {
			this.createAt = createAt;
		}

		public int getUnreadReplies() {
			return unreadReplies;
		}

		public void setUnreadReplies(int unreadReplies) {
			this.unreadReplies = unreadReplies;
		}
	}

	public static void firstConnect(Context context) {
		/* ignore */
	}

	/**
	 * Every exception is swallowed, so malformed JSON is dropped silently; an empty payload makes
	 * Gson return null, and the NullPointerException that follows is caught too.
	 */
	public static void handle(Context context, String message) {
		try {
			Message m = GsonProvider.gson.fromJson(message, Message.class);

			// The count is stored as received, e.g. {"name":"status","unread_replies":3} stores 3.
			if ("status".equals(m.getName())) {
				LoginSession.setOhAskUnreadChange(context, m.getUnreadReplies());
				BroadcastUtils.sendBroadcast(context, BroadcastUtils.ACTION_OPENHELP_STATUS);
			}
		} catch (Exception ignored) {
		}
	}

}
