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
                // With pull refresh on, a click is dropped while loadMoreState is 1 or
                // refreshState is 2.
                if(listView.loadMoreState == 1 || listView.refreshState == 2){
                    return;
                }else{
                    // Set to 1 before loadMore() so repeated clicks return early.
                    listView.loadMoreState = 1;
                }
            }else{//直接加载
                if(listView.loadMoreState == 1){
                	return;
                }else{
                    listView.loadMoreState = 1;
                }
            }
            listView.loadMore();
        }
    }

}
