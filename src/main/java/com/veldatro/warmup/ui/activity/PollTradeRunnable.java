/*
 * One step of polling a charge's trade status, using WalletChargeActivity's pollCount,
 * progressDialog and fetchTradeStatus. While the activity is alive and pollCount is above zero,
 * each run lowers the count and fetches the status again. At zero the wait ends with a
 * still-processing toast and RESULT_OK.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.util.Log;

import com.veldatro.warmup.ui.widget.ToastHelper;

class PollTradeRunnable implements Runnable {

    final WalletChargeActivity activity;

    PollTradeRunnable(WalletChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 如果 Activity 未销毁
        if (!activity.isFinishing()) {
            // 如果计数未耗尽, 重复获取
            // 否则, 结束Activity
            if (activity.pollCount > 0) {
                Log.d("WalletChargeActivity", "loop, checkcount is "
                        + activity.pollCount);
                // Lowering before fetching bounds the loop: with pollCount 3, three runs fetch
                // again and a fourth, finding zero, closes the screen.
                activity.pollCount--;
                // 重新获取交易状态
                activity.fetchTradeStatus();
            } else {
                Log.d("WalletChargeActivity", "loop, but checkcount is zero, " +
                        "finish activity.");
                activity.progressDialog.dismiss();
                ToastHelper.getInstance(activity).show("兑现正在处理中，请稍后查看");
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } else {
            // No fetch is made here, so the chain of polls ends.
            Log.d("WalletChargeActivity", "loop, but activity is finishing.");
        }
    }

}
