/*
 * Hides SessionUserActivity's offline connection icon when the online broadcast arrives, undoing
 * what OfflineStatusReceiver shows.
 */
package com.veldatro.warmup.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veldatro.warmup.notification.IMUtils;

class OnlineStatusReceiver extends BroadcastReceiver {

    final SessionUserActivity activity;

    OnlineStatusReceiver(SessionUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered here leaves the icon as it is.
        if (intent.getAction().equals(IMUtils.ACTION_CONNECT_WARM_ONLINE))
            activity.iconConnectOffline.setVisibility(View.GONE);
    }
}
