package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.veldatro.warmup.model.entity.openhelp.OHAskMine;

import java.util.List;

import net.PageCallback;

/**
 * One page of the user's own asks: handed to AskHelpRecordActivity, after which the list's refresh or load-more ends.
 */
class AskHelpRecordPageCallback extends PageCallback<OHAskMine> {
    final AskHelpRecordActivity activity;

    AskHelpRecordPageCallback(AskHelpRecordActivity activity, Context context, int page) {
        super(context, page, null);
        this.activity = activity;
    }

    @Override
    protected void show(List<OHAskMine> items) {
        activity.onPageLoaded(page, items);
    }

    @Override
    protected PullToRefreshListView listView() {
        return activity.listView;
    }
}
