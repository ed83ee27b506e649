/*
 * Scrolls the message list to its end, but only when the user is already close to the bottom.
 */
package com.veldatro.warmup.ui.activity;

class ScrollToBottomRunnable implements Runnable {
    final SessionUserActivity activity;

    ScrollToBottomRunnable(SessionUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With 20 items, this scrolls only if the last visible position is 16 or more. A user
        // reading further up is left where they are.
        if (activity.listView.getLastVisiblePosition() >= activity.contentAdapter.getCount() - 4) {
            activity.listView.smoothScrollToPosition(activity.contentAdapter.getCount());
        }
    }
}
