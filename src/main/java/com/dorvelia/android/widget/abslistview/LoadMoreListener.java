package com.dorvelia.android.widget.abslistview;

/**
 * Load-more listener of PullToRefreshListView. onLoadMoreRequested() is called when the footer is clicked, or, with
 * auto load more on, when the list comes to rest at its last row.
 */
public interface LoadMoreListener {

    void onLoadMoreRequested();

}
