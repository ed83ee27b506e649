/*
 * A ListView that moves toward a requested position in 200-pixel steps, choosing the direction by
 * comparing it with the stored firstVisible. It records the target and a needsAdjust flag, and
 * installs its own scroll listener in every constructor. A listener set by a caller is kept in
 * scrollListener instead of being installed.
 */
package com.veldatro.warmup.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import app.thread.MainThread;

public class BugWorkAroundListView extends android.widget.ListView {

    int targetPosition;

    boolean needsAdjust = false;

    int firstVisible;

    AbsListView.OnScrollListener scrollListener;

    public BugWorkAroundListView(Context context) {
        super(context);
        installListener();
    }

    public BugWorkAroundListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        installListener();
    }

    public BugWorkAroundListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        installListener();
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // Only stores the listener, so the listener installed at construction is never replaced.
        this.scrollListener = listener;
    }

    private void installListener() {
        // Calls the superclass directly because the override above would only store the listener.
        super.setOnScrollListener(new BugWorkAroundScrollListener(this));
    }

    /**
     * With firstVisible 3, position 7 scrolls by 200 pixels and sets needsAdjust. Position 3 posts
     * a runnable instead and leaves needsAdjust unchanged.
     */
    public void scrollTowardPosition(int position) {
        targetPosition = position;
        // The direction comes from comparing with firstVisible, and each call moves 200 pixels
        // over 1 ms.
        if (position > firstVisible) {
            smoothScrollBy(200, 1);
            needsAdjust = true;
        } else if (position < firstVisible) {
            smoothScrollBy(-200, 1);
            needsAdjust = true;
        } else {
            // Already at the target position: hand it off to run later.
            MainThread.post(new ScrollToPositionRunnable(this, position));
        }


    }

}
