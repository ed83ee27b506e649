package com.veldatro.warmup.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldatro.warmup.notification.IMUtils;

/**
 * Refreshes the session screen's messages when the warm message broadcast arrives; other actions
 * do nothing.
 */
class WarmMessageReceiver extends BroadcastReceiver {

    final SessionUserActivity activity;

    WarmMessageReceiver(SessionUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(IMUtils.ACTION_IM_WARM_MESSAGE)) {
            activity.refreshMessages();
        }
    }
}
