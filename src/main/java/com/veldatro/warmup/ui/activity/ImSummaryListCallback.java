package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.veldatro.warmup.model.entity.im.IMSummary;

import java.util.List;

import net.PageCallback;

/**
 * One page of the ended chats' summaries: handed to the screen, after which the list's refresh
 * or load-more ends.
 */
class ImSummaryListCallback extends PageCallback<IMSummary> {
    final ImSummaryRecordActivity activity;

    ImSummaryListCallback(ImSummaryRecordActivity activity, Context context, int page) {
        super(context, page, null);
        this.activity = activity;
    }

    @Override
    protected void show(List<IMSummary> items) {
        activity.onSummariesLoaded(page, items);
    }

    @Override
    protected PullToRefreshListView listView() {
        return activity.listView;
    }
}
