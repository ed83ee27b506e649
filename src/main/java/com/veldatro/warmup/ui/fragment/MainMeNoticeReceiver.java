package com.veldatro.warmup.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for the notice unread badger while the me tab is resumed.
 */
class MainMeNoticeReceiver extends BroadcastReceiver {

    final MainMeFragment fragment;

    MainMeNoticeReceiver(MainMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.updateNoticeBadger();
    }
}
