/*
 * Broadcast receiver for the unread-badge action. It shows or hides OHRecordActivity's badge based
 * on the unread change count stored in LoginSession.
 */
package com.veldatro.warmup.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldatro.warmup.notification.IMUtils;

import app.prefs.LoginSession;

class OHRecordUnreadReceiver extends BroadcastReceiver {
    final OHRecordActivity activity;

    OHRecordUnreadReceiver(OHRecordActivity ohRecordActivity) {
        this.activity = ohRecordActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(IMUtils.ACTION_BADGER_OHASK_UNREAD)) {
            // Only a positive count shows the badge. For example, 2 shows it, while 0 hides it.
            this.activity.setBadgerVisible(LoginSession.getOhAskUnreadChange(this.activity) > 0);
        }
    }
}
