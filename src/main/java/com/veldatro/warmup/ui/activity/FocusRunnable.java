package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.openhelp.OHReplyMine;

import java.util.List;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * One page of the user's answers to others' asks: handed to AskReplyRecordActivity, after which the list's refresh or load-more ends.
 */
class FocusRunnable extends ErrorHandlingCallback<List<OHReplyMine>> {
    final AskReplyRecordActivity activity;

    final int page;

    FocusRunnable(AskReplyRecordActivity activity, Context context, int page) {
        super(context);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void success(List<OHReplyMine> list, Response response) {
        activity.onPageLoaded(page, list);
        finish();
    }

    @Override
    public void handleError(ErrorResult result) {
        super.handleError(result);
        finish();
    }

    private void finish() {
        if (page == 1) {
            activity.listView.finishRefresh();
        } else {
            activity.listView.finishLoadMore();
        }
    }
}
