package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.openhelp.OHAskMine;

import java.util.List;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * One page of the user's own asks: handed to AskHelpRecordActivity, after which the list's refresh or load-more ends.
 */
class PositiveClickListener extends ErrorHandlingCallback<List<OHAskMine>> {
    final AskHelpRecordActivity activity;

    final int page;

    PositiveClickListener(AskHelpRecordActivity activity, Context context, int page) {
        super(context);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void success(List<OHAskMine> list, Response response) {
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
