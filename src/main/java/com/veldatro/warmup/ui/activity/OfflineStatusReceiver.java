/*
 * Shows SessionUserActivity's offline connection icon when the offline broadcast arrives;
 * OnlineStatusReceiver hides the same icon, so the two toggle it.
 */
package com.veldatro.warmup.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veldatro.warmup.notification.IMUtils;

class OfflineStatusReceiver extends BroadcastReceiver {

    final SessionUserActivity activity;

    OfflineStatusReceiver(SessionUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered here leaves the icon as it is.
        if (intent.getAction().equals(IMUtils.ACTION_CONNECT_WARM_OFFLINE))
            activity.iconConnectOffline.setVisibility(View.VISIBLE);
    }
}
