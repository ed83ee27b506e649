/*
 * Reads the list's targetPosition when run, not when built, and smoothly scrolls that row to the
 * top edge over 200 ms.
 */
package com.veldatro.warmup.ui.widget;

class ScrollToSavedPositionRunnable implements Runnable {

    final BugWorkAroundScrollListener scrollListener;

    ScrollToSavedPositionRunnable(BugWorkAroundScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        scrollListener.list.smoothScrollToPositionFromTop(scrollListener.list.targetPosition, 0, 200);
    }
}
