/*
 * Forwards each scroll callback to the list's own scrollListener, records the first visible row,
 * and steps the list toward list.targetPosition while list.needsAdjust is set. Each time scrolling
 * goes idle, it jumps 200 pixels toward the target and repeats until firstVisible matches, then
 * posts a final aligned scroll. A user drag clears the flag and abandons the adjustment.
 */
package com.veldatro.warmup.ui.widget;

import android.widget.AbsListView;

import app.thread.MainThread;

class BugWorkAroundScrollListener implements AbsListView.OnScrollListener {

    final BugWorkAroundListView list;

    BugWorkAroundScrollListener(BugWorkAroundListView list) {
        this.list = list;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (list.scrollListener != null)
            list.scrollListener.onScrollStateChanged(absListView, scrollState);

        if (list.needsAdjust) {
            if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                list.needsAdjust = false;
            } else if (scrollState == SCROLL_STATE_IDLE) {
                if (list.targetPosition > list.firstVisible) {
                    // Example: with target 12 and first visible row 4, each idle state triggers
                    // another 200-pixel, 1 ms step down until onScroll reports row 12.
                    list.smoothScrollBy(200, 1);
                } else if (list.targetPosition < list.firstVisible) {
                    list.smoothScrollBy(-200, 1);
                } else {
                    list.needsAdjust = false;
                    MainThread.post(new ScrollToSavedPositionRunnable(BugWorkAroundScrollListener.this));
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (list.scrollListener != null)
            list.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        list.firstVisible = firstVisibleItem;
    }
}
