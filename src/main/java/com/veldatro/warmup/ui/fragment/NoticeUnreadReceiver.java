package com.veldatro.warmup.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for the forum notice unread badger while the fragment is resumed; every change
 * refreshes the list header.
 */
class NoticeUnreadReceiver extends BroadcastReceiver {

    final ForumActiveNoticeFragment fragment;

    NoticeUnreadReceiver(ForumActiveNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.updateHeaderVisibility();
    }
}
