package com.veldatro.warmup.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldatro.warmup.notification.IMUtils;

class SessionQiuMessageReceiver extends BroadcastReceiver {
    final SessionQiuActivity activity;

    SessionQiuMessageReceiver(SessionQiuActivity sessionQiuActivity) {
        this.activity = sessionQiuActivity;
    }

    public void onReceive(Context context, Intent intent) {
        // Only the qiu_message action refreshes the messages. Any other action reaching this
        // receiver is ignored.
        if (intent.getAction().equals(IMUtils.ACTION_IM_QIU_MESSAGE)) {
            this.activity.refreshMessages();
        }
    }
}
