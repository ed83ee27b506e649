package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.veldatro.warmup.model.entity.ohreply.OHRReply;

import java.util.List;

import net.PageCallback;

/**
 * Loads one page of the user's replies. Page 1 is a refresh and higher pages are load-more.
 */
class OHRecordReplyListCallback extends PageCallback<OHRReply> {
    final OHRecordReplyFragment fragment;

    OHRecordReplyListCallback(OHRecordReplyFragment fragment, Context context, int page) {
        super(context, page, "没有更多回复了");
        this.fragment = fragment;
    }

    @Override
    protected void show(List<OHRReply> items) {
        fragment.show(page, items);
    }

    @Override
    protected PullToRefreshListView listView() {
        return fragment.listView;
    }
}
