package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.veldatro.warmup.model.entity.ohask.OHAAsk;

import java.util.List;

import net.PageCallback;

/**
 * Loads one page of the user's asks. Page 1 is a refresh and higher pages are load-more.
 */
class OHRecordAskListCallback extends PageCallback<OHAAsk> {
    final OHRecordAskFragment fragment;

    OHRecordAskListCallback(OHRecordAskFragment fragment, Context context, int page) {
        super(context, page, "没有更多求助了");
        this.fragment = fragment;
    }

    @Override
    protected void show(List<OHAAsk> items) {
        fragment.show(page, items);
    }

    @Override
    protected PullToRefreshListView listView() {
        return fragment.listView;
    }
}
