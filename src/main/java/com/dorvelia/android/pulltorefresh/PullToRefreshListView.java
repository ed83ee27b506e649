/*
 * Each of the two listener interfaces forwards the base class's callback to its own method through
 * a default method, so the base list ends up calling onRefresh or onLoadMore. The other methods
 * map onto startRefresh, finishRefresh and finishLoadMore. One added flag sends the list back to
 * its first row when a refresh ends.
 */
package com.dorvelia.android.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

/**
 * The pull-to-refresh list of the older screens: abslistview.PullToRefreshListView under the
 * listener and method names that those screens call.
 */
public class PullToRefreshListView extends com.dorvelia.android.widget.abslistview.PullToRefreshListView {

    /**
     * Any implementation of onRefresh can be passed to the inherited setOnRefreshListener, since
     * it is also a RefreshListener.
     */
    public interface OnRefreshListener extends RefreshListener {
        void onRefresh();

        @Override
        default void onRefreshRequested() {
            onRefresh();
        }
    }

    public interface OnLoadMoreListener extends LoadMoreListener {
        void onLoadMore();

        @Override
        default void onLoadMoreRequested() {
            onLoadMore();
        }
    }

    /**
     * False by default: the list keeps its scroll position after onRefreshComplete.
     */
    private boolean moveToFirstItemAfterRefresh;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A null listener removes the load-more footer. */
    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        super.setOnLoadMoreListener(loadMoreListener);
        // The base setter leaves loadMoreEnabled true even for null; this sets it back to false.
        if (loadMoreListener == null) {
            setCanLoadMore(false);
        }
    }

    public void setMoveToFirstItemAfterRefresh(boolean moveToFirstItemAfterRefresh) {
        this.moveToFirstItemAfterRefresh = moveToFirstItemAfterRefresh;
    }

    /** Refreshes by hand, as a pull would. */
    public void pull2RefreshManually() {
        // Does nothing while a refresh is already running.
        startRefresh();
    }

    public void onRefreshComplete() {
        finishRefresh();
        if (moveToFirstItemAfterRefresh) {
            // Position 0 is the refresh header, which finishRefresh has just hidden again, so this
            // scrolls to the very top.
            setSelection(0);
        }
    }

    public void onLoadMoreComplete() {
        finishLoadMore();
    }
}
