package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.im.IMSummary;

import java.util.List;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * One page of the ended chats' summaries: handed to the screen, after which the list's refresh
 * or load-more ends.
 */
class ImSummaryListCallback extends ErrorHandlingCallback<List<IMSummary>> {
    final ImSummaryRecordActivity activity;

    final int page;

    ImSummaryListCallback(ImSummaryRecordActivity activity, Context context, int page) {
        super(context);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void success(List<IMSummary> summaries, Response response) {
        activity.onSummariesLoaded(page, summaries);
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
