/*
 * Receives one page of score records for ScoreRecordActivity. Success and error paths both end in
 * finishLoading, so the list's refresh or load-more indicator stops whether or not the request
 * worked.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.score.ScoreGain;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.List;

import retrofit.client.Response;
import net.ErrorHandlingCallback;

/**
 * Page 1 is a refresh and ends with finishRefresh. Any other page is a load-more page and ends
 * with finishLoadMore.
 */
class ScoreRecordCallback extends ErrorHandlingCallback {
    final ScoreRecordActivity activity;
    final int page;

    ScoreRecordCallback(ScoreRecordActivity scoreRecordActivity, Context context, int page) {
        super(context);
        this.activity = scoreRecordActivity;
        this.page = page;
    }

    @Override
    public void success(Object result, Response response) {
        // The raw result is cast unchecked to a list of ScoreGain before being shown.
        showRecords((List) result, response);
    }

    public void showRecords(List<ScoreGain> list, Response response) {
        // An empty page 1 is still passed on to the activity. An empty later page, such as page 3
        // with no items, only shows a toast that there are no more records.
        if (this.page == 1 || list.size() != 0) {
            this.activity.showRecords(this.page, list);
        } else {
            ToastHelper.getInstance(this.activity).show("没有更多记录了");
        }
        finishLoading();
    }

    @Override
    public void handleError(ErrorResult error) {
        // The base class reports the error first; the loading indicator is then stopped for this
        // page.
        super.handleError(error);
        finishLoading();
    }

    public void finishLoading() {
        if (this.page == 1) {
            this.activity.listView.finishRefresh();
        } else {
            this.activity.listView.finishLoadMore();
        }
    }
}
