package com.dorvelia.android.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvelia.android.widget.abslistview.d_2;
import com.dorvelia.android.widget.abslistview.e_2;

/**
 * The pull-to-refresh list of the older screens: abslistview.PullToRefreshListView under the
 * listener and method names that those screens call.
 */
public class PullToRefreshListView extends com.dorvelia.android.widget.abslistview.PullToRefreshListView {

    public interface OnRefreshListener extends e_2 {
        void onRefresh();

        @Override
        default void b_() {
            onRefresh();
        }
    }

    public interface OnLoadMoreListener extends d_2 {
        void onLoadMore();

        @Override
        default void h() {
            onLoadMore();
        }
    }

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
        if (loadMoreListener == null) {
            setCanLoadMore(false);
        }
    }

    public void setMoveToFirstItemAfterRefresh(boolean moveToFirstItemAfterRefresh) {
        this.moveToFirstItemAfterRefresh = moveToFirstItemAfterRefresh;
    }

    /** Refreshes by hand, as a pull would. */
    public void pull2RefreshManually() {
        e();
    }

    public void onRefreshComplete() {
        finishRefresh();
        if (moveToFirstItemAfterRefresh) {
            setSelection(0);
        }
    }

    public void onLoadMoreComplete() {
        finishLoadMore();
    }
}
