package com.dorvelia.android.widget.abslistview;

/**
 * Refresh listener of PullToRefreshListView. onRefreshRequested() is called when the list starts a refresh: after a
 * pull past the header height is released, or on a manual refresh with startRefresh().
 */
public interface RefreshListener {

    void onRefreshRequested();

}
