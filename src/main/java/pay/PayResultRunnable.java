/*
 * Runs on the main looper and maps a result status to a PayCallback method: "9000" calls
 * onSuccess, "8000" calls onCancel, and any other value calls onError.
 */
package pay;

import android.text.TextUtils;

class PayResultRunnable implements Runnable {

    final PayTaskRunnable payRunnable;
    final String resultStatus;
    
    PayResultRunnable(PayTaskRunnable payRunnable, String resultStatus){
        this.payRunnable = payRunnable;
        this.resultStatus = resultStatus;
    }
    
    @Override
    public void run() {
        // TextUtils.equals accepts a null status, which PayResult leaves when the raw result has
        // none, and such a status ends in onError.
        if (TextUtils.equals(resultStatus, "9000")) {
            payRunnable.callback.onSuccess();
        } else {
            if(TextUtils.equals(resultStatus, "8000")) {
                payRunnable.callback.onCancel();
            } else {
                payRunnable.callback.onError();
            }
        }
    }
    
}
