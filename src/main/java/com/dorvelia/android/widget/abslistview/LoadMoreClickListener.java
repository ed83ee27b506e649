package com.dorvelia.android.widget.abslistview;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

    final PullToRefreshListView listView;

    LoadMoreClickListener(PullToRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if(listView.loadMoreEnabled){
            if(listView.pullRefreshEnabled){//当前是可以拖动
                // With pull refresh on, a click is dropped while loadMoreState is LOADING_MORE or
                // refreshState is REFRESHING.
                if(listView.loadMoreState == PullToRefreshListView.LOADING_MORE || listView.refreshState == PullToRefreshListView.REFRESHING){
                    return;
                }else{
                    // Set to LOADING_MORE before loadMore() so repeated clicks return early.
                    listView.loadMoreState = PullToRefreshListView.LOADING_MORE;
                }
            }else{//直接加载
                if(listView.loadMoreState == PullToRefreshListView.LOADING_MORE){
                	return;
                }else{
                    listView.loadMoreState = PullToRefreshListView.LOADING_MORE;
                }
            }
            listView.loadMore();
        }
    }

}
