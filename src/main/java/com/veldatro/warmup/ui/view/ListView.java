package com.veldatro.warmup.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import threading.MainThreadPoster;

public class ListView extends android.widget.ListView {

    int targetPosition;

    boolean smoothScrolling = false;

    int lastPosition;

    AbsListView.OnScrollListener scrollListener;

    public ListView(Context context) {
        super(context);
        installListener();
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        installListener();
    }

    public ListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        installListener();
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    private void installListener() {
        // Every constructor calls this, so the forwarder is always installed.
        super.setOnScrollListener(new ScrollForwarder(this));
    }

    public void scrollTowardPosition(int position) {
        targetPosition = position;
        // The direction comes from comparing with lastPosition, and each call moves 200 pixels
        // over 1 ms.
        if (position > lastPosition) {
            smoothScrollBy(200, 1);
            smoothScrolling = true;
        } else if (position < lastPosition) {
            smoothScrollBy(-200, 1);
            smoothScrolling = true;
        } else {
            // Already at the target position: hand it off to run later.
            MainThreadPoster.post(new DeferredScroll(this, position));
        }


    }

}
