package com.veldatro.warmup.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Rebuilds the session screen's action bar when the warm message broadcast arrives; other actions
 * do nothing.
 */
class WarmMessageReceiver extends BroadcastReceiver {

    final SessionUserActivity activity;

    WarmMessageReceiver(SessionUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("IMUtils.action.im.warm_message")) {
            activity.initActionBar();
        }
    }
}
