package com.veldatro.warmup.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.LoginSession;

/**
 * Registered for the forum notice unread badger while the forum tab is resumed. The history badge
 * shows for a stored unread count above zero, and the tab badge follows it.
 */
class MainForumNoticeReceiver extends BroadcastReceiver {

    final MainForumFragment fragment;

    MainForumNoticeReceiver(MainForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.setBadgerVisible(LoginSession.getForumNoticeUnreadChange(context) > 0);
        fragment.setForumBadgeVisible(fragment.isBadgerVisible());
    }
}
