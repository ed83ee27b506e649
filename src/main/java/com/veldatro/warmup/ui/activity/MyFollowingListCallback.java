package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.veldatro.warmup.model.entity.user.User;

import java.util.List;

import net.PageCallback;

/**
 * Loads one page of followed users. Page 1 is a refresh and higher pages are load-more.
 */
class MyFollowingListCallback extends PageCallback<User> {
    final MyFollowingActivity activity;

    MyFollowingListCallback(MyFollowingActivity activity, Context context, int page) {
        super(context, page, "没有更多用户了");
        this.activity = activity;
    }

    @Override
    protected void show(List<User> items) {
        activity.handleResult(page, items);
    }

    @Override
    protected PullToRefreshListView listView() {
        return activity.listView;
    }
}
