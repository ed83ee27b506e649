/*
 * Reacts to the payment result for a trade created by AlipayTradeCallback. Success and cancel both
 * show the activity's progress dialog and post pollRunnable, so a cancelled payment is also
 * checked through the trade status poll. An error only shows a payment-failed toast.
 */
package com.veldatro.warmup.ui.activity;

import com.veldatro.warmup.ui.widget.ToastHelper;

import pay.PayCallback;
import app.thread.MainThread;

class AlipayResultListener implements PayCallback {

    final AlipayTradeCallback owner;

    AlipayResultListener(AlipayTradeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        // 获取交易状态，开启进度动画并倒计时
        owner.activity.progressDialog.show();
        // Posting to the main thread runs the first poll, and TradeStatusCallback reposts it until
        // the trade is done or a request fails.
        MainThread.post(owner.activity.pollRunnable);
    }

    @Override
    public void onCancel() {
        // 获取交易状态，开启进度动画并倒计时
        owner.activity.progressDialog.show();
        MainThread.post(owner.activity.pollRunnable);
    }

    @Override
    public void onError() {
        ToastHelper.getInstance(owner.activity).show("支付失败，请重试");
    }

}
