/*
 * Broadcast handler for the chat session. When the qiu online-connect action arrives, it hides the
 * activity's offline icon. Other actions are ignored, and this receiver never shows the icon
 * again.
 */
package com.veldatro.warmup.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veldatro.warmup.notification.IMUtils;

class SessionQiuOnlineReceiver extends BroadcastReceiver {
    final SessionQiuActivity activity;

    SessionQiuOnlineReceiver(SessionQiuActivity sessionQiuActivity) {
        this.activity = sessionQiuActivity;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(IMUtils.ACTION_CONNECT_QIU_ONLINE)) {
            this.activity.iconConnectOffline.setVisibility(View.GONE);
        }
    }
}
