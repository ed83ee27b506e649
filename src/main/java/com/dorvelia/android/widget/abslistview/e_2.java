package com.dorvelia.android.widget.abslistview;

/**
 * Refresh listener of PullToRefreshListView. b_() is called when the list starts a refresh: after a
 * pull past the header height is released, or on a manual refresh with e().
 */
public interface e_2 {

    void b_();

}
