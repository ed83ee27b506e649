/*
 * Runs on a PayManager pool thread. It creates the SDK's PayTask for the activity, waits while pay
 * returns the raw result string, and parses the status from it. It then posts a PayResultRunnable
 * so the callback runs on the main looper.
 */
package pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

final class PayTaskRunnable implements Runnable {

    final Activity activity;
    final String orderInfo;
    final PayCallback callback;
    
    PayTaskRunnable(Activity activity, String orderInfo, PayCallback callback){
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        String result = payTask.pay(orderInfo);
        PayResult payResult = new PayResult(result);
        String resultStatus = payResult.getResultStatus();
        // Posting through mainHandler moves the callback off this worker thread and onto the main
        // looper.
        PayManager.mainHandler.post(new PayResultRunnable(this, resultStatus));
    }

}
