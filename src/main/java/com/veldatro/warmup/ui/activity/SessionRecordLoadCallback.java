package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.List;

import retrofit.client.Response;
import net.ErrorHandlingCallback;

/**
 * Page 1 is a refresh and ends with stopRefresh; every other page is load-more and ends with
 * stopLoadMore.
 */
class SessionRecordLoadCallback extends ErrorHandlingCallback {
    final SessionRecordActivity activity;

    final int page;

    SessionRecordLoadCallback(SessionRecordActivity activity, Context context, int page) {
        super(context);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void success(Object o, Response response) {
        showRecords((List) o, response);
    }

    public void showRecords(List<IMSummary> imSummaries, Response response) {
        // An empty page gives the "no more records" toast only when loading more; on page 1 an
        // empty list is still passed on.
        if (page != 1 && imSummaries.size() == 0) {
            ToastHelper.getInstance(activity).show("没有更多记录了");
        } else {
            activity.onSummariesLoaded(page, imSummaries);
        }
        // The list indicator is stopped on success and on error alike, so it never stays spinning.
        refreshList();
    }

    @Override
    public void handleError(ErrorResult errorResult) {
        super.handleError(errorResult);
        refreshList();
    }

    private void refreshList() {
        if (page == 1) {
            activity.listView.finishRefresh();
        } else {
            activity.listView.finishLoadMore();
        }
    }


}
