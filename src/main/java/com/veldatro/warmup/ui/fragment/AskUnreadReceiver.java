package com.veldatro.warmup.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.LoginSession;

/**
 * Registered for the oh-ask unread badger while the feature tab is resumed. The history badge
 * shows for a stored unread count above zero, and the tab badge follows it.
 */
class AskUnreadReceiver extends BroadcastReceiver {

    final MainFeatureFragment fragment;

    AskUnreadReceiver(MainFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.setBadgerVisible(LoginSession.getOhAskUnreadChange(context) > 0);
        fragment.setFeatureBadgeVisible(fragment.isBadgerVisible());
    }
}
