/*
 * Handles the reply to sending a reward. On success it lowers the stored wallet balance by the
 * sent amount locally, without refetching, shows a toast and closes WalletRewardActivity. Errors
 * for too little balance and for exceeding the limit get their own messages; others go to the base
 * handler.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.wallet.Trade;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import app.prefs.LoginSession;
import retrofit.client.Response;

/**
 * Reward to another user callback.
 */
class WalletRewardTradeCallback extends ProgressCallback<Trade> {

    final WalletRewardActivity activity;
    final int amount;

    WalletRewardTradeCallback(WalletRewardActivity activity, Context context, int amount) {
        super(context);
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void deliverSuccess(Trade trade, Response response) {
        // For example, a stored balance of 100 and an amount of 30 leave 70.
        LoginSession.setWallet(activity, LoginSession.getWallet(activity) - amount);

        // Show success.
        ToastHelper.getInstance(activity).show("打赏成功");
        activity.finish();
    }

    @Override
    public void deliverError(ErrorResult error) {
        switch (error.getErrorCode()) {
            case NO_MONEY:
                ToastHelper.getInstance(activity).show("暖贝数量不足");
                return;

            case EXCEED_AMOUNT_LIMIT:
                ToastHelper.getInstance(activity).show("打赏金额超出限制");
                return;
        }

        // Other errors.
        super.deliverError(error);
    }

}
