/*
 * Forwards each tap straight to the fragment's markAllRead, with no debouncing, so repeated taps
 * each make their own call.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;

/**
 * Read-all button in the notice list header.
 */
class MarkAllReadClickListener implements View.OnClickListener {

    final ForumActiveNoticeFragment fragment;

    MarkAllReadClickListener(ForumActiveNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.markAllRead();
    }
}
