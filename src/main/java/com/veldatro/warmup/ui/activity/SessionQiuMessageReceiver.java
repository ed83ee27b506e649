package com.veldatro.warmup.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SessionQiuMessageReceiver extends BroadcastReceiver {
    final SessionQiuActivity activity;

    SessionQiuMessageReceiver(SessionQiuActivity sessionQiuActivity) {
        this.activity = sessionQiuActivity;
    }

    public void onReceive(Context context, Intent intent) {
        // Only the qiu_message action refreshes the action bar. Any other action reaching this
        // receiver is ignored.
        if (intent.getAction().equals("IMUtils.action.im.qiu_message")) {
            this.activity.initActionBar();
        }
    }
}
