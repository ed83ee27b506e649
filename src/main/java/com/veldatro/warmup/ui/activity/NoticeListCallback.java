package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.notice.Notice;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.List;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * Loads one page of notices. Page 1 is a refresh and higher pages are load-more.
 */
class NoticeListCallback extends ErrorHandlingCallback<List<Notice>> {
    final NoticeActivity activity;
    final int page;

    NoticeListCallback(NoticeActivity noticeActivity, Context context, int page) {
        super(context);
        this.activity = noticeActivity;
        this.page = page;
    }

    @Override
    public void success(List<Notice> notices, Response response) {
        // An empty first page is still passed on so the list can show it empty. An empty later
        // page only shows a toast.
        if (page != 1 && notices.size() == 0) {
            ToastHelper.getInstance(activity).show("没有更多通知了");
        } else {
            activity.handleResult(page, notices);
        }
        finishLoading();
    }

    @Override
    public void handleError(ErrorResult error) {
        super.handleError(error);
        finishLoading();
    }

    /**
     * Page 1 ends the refresh indicator and any other page ends the load-more one.
     */
    private void finishLoading() {
        if (page == 1) {
            activity.listView.finishRefresh();
        } else {
            activity.listView.finishLoadMore();
        }
    }
}
