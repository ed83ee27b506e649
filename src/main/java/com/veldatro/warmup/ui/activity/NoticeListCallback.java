/*
 * Feeds one page of notices into NoticeActivity, giving PageCallback the page number, a
 * no-more-notices message and the list whose loading it ends.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.veldatro.warmup.model.entity.notice.Notice;

import java.util.List;

import net.PageCallback;

/**
 * Loads one page of notices. Page 1 is a refresh and higher pages are load-more.
 */
class NoticeListCallback extends PageCallback<Notice> {
    final NoticeActivity activity;

    NoticeListCallback(NoticeActivity activity, Context context, int page) {
        super(context, page, "没有更多通知了");
        this.activity = activity;
    }

    @Override
    protected void show(List<Notice> items) {
        // The page number travels with the items so NoticeActivity can replace or append.
        activity.handleResult(page, items);
    }

    @Override
    protected PullToRefreshListView listView() {
        return activity.listView;
    }
}
