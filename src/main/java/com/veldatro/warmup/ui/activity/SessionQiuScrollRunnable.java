/*
 * Follows new chat messages only when the user is already near the bottom of the list.
 */
package com.veldatro.warmup.ui.activity;

class SessionQiuScrollRunnable implements Runnable {
    final SessionQiuActivity activity;

    SessionQiuScrollRunnable(SessionQiuActivity sessionQiuActivity) {
        this.activity = sessionQiuActivity;
    }

    public void run() {
        // With 20 items, the list scrolls to index 19 only if the last visible position is 16 or
        // more. A user reading earlier messages stays in place.
        if (this.activity.listView.getLastVisiblePosition() >= this.activity.adapter.getCount() - 4) {
            this.activity.listView.smoothScrollToPosition(this.activity.adapter.getCount() - 1);
        }
    }
}
