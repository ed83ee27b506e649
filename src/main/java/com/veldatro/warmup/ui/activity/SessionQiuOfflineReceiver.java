/*
 * Broadcast receiver for the Qiu session screen. It shows the offline connection icon when the Qiu
 * offline action arrives.
 */
package com.veldatro.warmup.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veldatro.warmup.notification.IMUtils;

class SessionQiuOfflineReceiver extends BroadcastReceiver {
    final SessionQiuActivity activity;

    SessionQiuOfflineReceiver(SessionQiuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and nothing in this receiver hides the icon again. A null
        // action would throw here.
        if (intent.getAction().equals(IMUtils.ACTION_CONNECT_QIU_OFFLINE)) {
            activity.iconConnectOffline.setVisibility(View.VISIBLE);
        }
    }
}
