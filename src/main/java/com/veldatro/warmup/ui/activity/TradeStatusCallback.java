/*
 * Drives the trade status poll that AlipayResultListener starts. Each reply is cast to Trade. A
 * done status dismisses the progress dialog, shows a success toast and finishes
 * WalletChargeActivity with RESULT_OK. Any other status reposts pollRunnable after 500 ms, so the
 * next status request follows. Any error ends the poll: the dialog closes, a toast asks the user
 * to check the network, and the activity still finishes with RESULT_OK.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.wallet.Trade;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ErrorHandlingCallback;
import retrofit.client.Response;
import app.thread.MainThread;

class TradeStatusCallback extends ErrorHandlingCallback {

    final WalletChargeActivity activity;

    TradeStatusCallback(WalletChargeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void success(Object trade, Response response) {
        onTradeLoaded((Trade) trade, response);
    }

    public void onTradeLoaded(Trade trade, Response response) {
        // 请求成功
        // 如果交易完成(成功), 结束动画, 关闭Activity
        // 否则，重新获取
        if (trade.getStatus() == Trade.Status.done) {
            Log.d("WalletChargeActivity", "getTradeAsyncTask - success, trade done.");
            activity.progressDialog.dismiss();
            ToastHelper.getInstance(activity).show("支付成功");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Log.d("WalletChargeActivity", "getTradeAsyncTask - success, but status is " +
                    trade.getStatus().name());
            // This class sets no count or time limit on polling, which stops only on a done status
            // or an error reply.
            MainThread.postDelayed(activity.pollRunnable, 500L);
        }
    }

    @Override
    public void handleError(ErrorResult result) {
        // 请求失败，停止动画，关闭Act
        Log.d("WalletChargeActivity", "getTradeAsyncTask - failure, finish activity.");
        activity.progressDialog.dismiss();
        ToastHelper.getInstance(activity).show("交易数据获取失败，请检查网络");
        // The caller receives RESULT_OK here just as on success.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
