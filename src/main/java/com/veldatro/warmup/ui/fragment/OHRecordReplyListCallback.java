package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.ohreply.OHRReply;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ErrorHandlingCallback;

import java.util.List;

import retrofit.client.Response;

/**
 * Loads one page of the user's replies. Page 1 is a refresh and higher pages are load-more.
 */
class OHRecordReplyListCallback extends ErrorHandlingCallback<List<OHRReply>> {

    final OHRecordReplyFragment fragment;
    final int page;

    OHRecordReplyListCallback(OHRecordReplyFragment fragment, Context context, int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void success(List<OHRReply> items, Response response) {
        // An empty first page is still passed on so the list can show it empty. An empty later
        // page only shows a toast.
        if (page != 1 && items.size() == 0) {
            ToastHelper.getInstance(fragment.getActivity()).show("没有更多回复了");
        } else {
            fragment.show(page, items);
        }
        finishLoading();
    }

    @Override
    public void handleError(ErrorResult result) {
        super.handleError(result);
        finishLoading();
    }

    /**
     * Page 1 ends the refresh indicator and any other page ends the load-more one.
     */
    private void finishLoading() {
        if (page == 1) {
            fragment.listView.finishRefresh();
        } else {
            fragment.listView.finishLoadMore();
        }
    }
}
