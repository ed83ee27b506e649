/*
 * PageCallback subclass for forum notices. It gives the base class the page number and the
 * end-of-list message, and supplies show and listView as its hooks.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.veldatro.warmup.model.entity.forum.ForumNotice;

import java.util.List;

import net.PageCallback;

/**
 * Loads one page of forum notices. Page 1 is a refresh and higher pages are load-more.
 */
class ForumNoticeListCallback extends PageCallback<ForumNotice> {
    final ForumActiveNoticeFragment fragment;

    ForumNoticeListCallback(ForumActiveNoticeFragment fragment, Context context, int page) {
        // The message text means "no more notices".
        super(context, page, "没有更多通知了");
        this.fragment = fragment;
    }

    @Override
    protected void show(List<ForumNotice> items) {
        // page is the base-class field set through the constructor, so the fragment knows which
        // page these notices belong to.
        fragment.showNotices(page, items);
    }

    @Override
    protected PullToRefreshListView listView() {
        return fragment.listView;
    }
}
