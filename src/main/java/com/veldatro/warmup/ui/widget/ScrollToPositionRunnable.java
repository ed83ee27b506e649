/*
 * When run, smoothly scrolls the list so the given position sits at the top edge, with offset 0,
 * over 200 ms.
 */
package com.veldatro.warmup.ui.widget;

class ScrollToPositionRunnable implements Runnable {

    final BugWorkAroundListView list;
    final int position;

    ScrollToPositionRunnable(BugWorkAroundListView list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public void run() {
        list.smoothScrollToPositionFromTop(position, 0, 200);
    }

}
