/*
 * Handles the reply to the request that creates a charge trade for WalletChargeActivity. On
 * success it stores the trade id on the activity before payment starts. It then hands the trade's
 * pay parameters to PayManager with an AlipayResultListener, which reaches the activity through
 * this callback's activity field.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.wallet.Trade;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import pay.PayManager;
import retrofit.client.Response;

class AlipayTradeCallback extends ProgressCallback<Trade> {

    final WalletChargeActivity activity;

    AlipayTradeCallback(WalletChargeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Trade trade, Response response) {
        activity.tradeId = trade.getId();
        PayManager.startPay(activity, trade.getAlipayParams(), new AlipayResultListener(this));
    }

    @Override
    public void deliverError(ErrorResult error) {
        // An amount-over-limit error gets its own toast, and every other code falls through to
        // ProgressCallback's default handling.
        switch (error.getErrorCode()) {
            case EXCEED_AMOUNT_LIMIT:
                ToastHelper.getInstance(activity).show("购买数量超出限制");
                break;
            default:
                super.deliverError(error);
                break;
        }
    }

}
