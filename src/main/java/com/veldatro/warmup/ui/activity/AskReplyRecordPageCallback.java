package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.veldatro.warmup.model.entity.openhelp.OHReplyMine;

import java.util.List;

import net.PageCallback;

/**
 * One page of the user's answers to others' asks: handed to AskReplyRecordActivity, after which the list's refresh or load-more ends.
 */
class AskReplyRecordPageCallback extends PageCallback<OHReplyMine> {
    final AskReplyRecordActivity activity;

    AskReplyRecordPageCallback(AskReplyRecordActivity activity, Context context, int page) {
        super(context, page, null);
        this.activity = activity;
    }

    @Override
    protected void show(List<OHReplyMine> items) {
        activity.onPageLoaded(page, items);
    }

    @Override
    protected PullToRefreshListView listView() {
        return activity.listView;
    }
}
