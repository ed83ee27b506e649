/*
 * Handles the reply to a cash-out application from WalletCashActivity. On success it shows a
 * message dialog saying the application is being handled. Dismissing that dialog, through
 * CashApplyDismissListener, sets RESULT_OK and closes the activity. Three error codes get their
 * own toasts: insufficient balance, the daily cash-out count used up, and an amount over the
 * limit. Any other code goes to ProgressCallback's handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.wallet.Trade;
import com.veldatro.warmup.ui.dialog.MessageDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import retrofit.client.Response;

class CashApplyCallback extends ProgressCallback<Trade> {
    final WalletCashActivity activity;

    CashApplyCallback(WalletCashActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Trade trade, Response response) {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessage(R.string.wallet_cash_apply_is_handling_tip);
        dialog.setCloseButtonText(R.string.ok);
        // The activity finishes only when the dialog is dismissed, so the user sees the handling
        // message before leaving the screen.
        dialog.setOnDismissListener(new CashApplyDismissListener(this));
        dialog.show();
    }

    @Override
    public void deliverError(ErrorResult error) {
        switch (error.getErrorCode()) {
            case NO_MONEY:
                ToastHelper.getInstance(activity).show("暖贝数量不足");
                break;
            case EXCEED_TIME_LIMIT:
                ToastHelper.getInstance(activity).show("本日兑现次数已用完");
                break;
            case EXCEED_AMOUNT_LIMIT:
                ToastHelper.getInstance(activity).show("兑现金额超出限制");
                break;
            default:
                super.deliverError(error);
                break;
        }
    }

}
