package com.veldatro.warmup.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for IM home changes and new warm and Qiu messages while the conversation tab is
 * resumed; each one reloads the list.
 */
class MainServiceImReceiver extends BroadcastReceiver {

    final MainServiceFragment fragment;

    MainServiceImReceiver(MainServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadSessions();
    }
}
