/*
 * Receives one page of wallet records for WalletRecordActivity, where page 1 is a refresh and
 * later pages load more. The page number decides how the results are applied and which list-view
 * loading state ends, on success and on error alike.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.wallet.WalletIO;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.List;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * Wallet record list callback.
 */
class WalletRecordListCallback extends ErrorHandlingCallback<List<WalletIO>> {

    final WalletRecordActivity activity;
    final int page;

    WalletRecordListCallback(WalletRecordActivity activity, Context context, int page) {
        super(context);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void success(List<WalletIO> records, Response response) {
        // An empty later page marks the end of the list and only shows a toast, while an empty
        // page 1 is still handed to appendRecords.
        if (page != 1 && records.size() == 0)
            ToastHelper.getInstance(activity).show("没有更多记录了");
        else activity.appendRecords(page, records);

        finishLoading();
    }

    @Override
    public void handleError(ErrorResult error) {
        super.handleError(error);
        finishLoading();
    }

    /**
     * Page 1 ends the pull-to-refresh state; any other page ends load-more.
     */
    public void finishLoading() {
        if (page == 1) activity.listView.finishRefresh();
        else activity.listView.finishLoadMore();
    }

}
