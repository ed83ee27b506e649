/*
 * Fills WalletActivity from a wallet detail reply. It saves the amount into LoginSession, selects
 * the reply's month in the header, then binds the header and the list adapter to the detail and
 * redraws the list. The pull-to-refresh spinner stops on both success and error.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.wallet.WalletDetail;

import net.ErrorHandlingCallback;
import app.prefs.LoginSession;
import retrofit.client.Response;

class WalletDetailCallback extends ErrorHandlingCallback {

    final WalletActivity activity;

    WalletDetailCallback(WalletActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void success(Object walletDetail, Response response) {
        showWalletDetail((WalletDetail) walletDetail, response);
    }

    public void showWalletDetail(WalletDetail walletDetail, Response
            response) {
        LoginSession.setWallet(activity, walletDetail.getAmount());
        // The month is set before bindDetail, so the header binds with the reply's month already
        // selected.
        activity.headerHolder.setSelectedMonth(walletDetail.getMonth().getId());
        activity.headerHolder.bindDetail(walletDetail);
        activity.adapter.setDetail(walletDetail);
        activity.adapter.notifyDataSetChanged();
        activity.listView.finishRefresh();
    }

    @Override
    public void handleError(ErrorResult error) {
        super.handleError(error);
        // The base handler runs first and the spinner is stopped afterwards, so a failed refresh
        // does not leave the list stuck refreshing.
        activity.listView.finishRefresh();
    }

}
