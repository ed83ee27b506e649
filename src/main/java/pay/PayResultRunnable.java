package pay;

import android.text.TextUtils;

/**
 * Maps the result status to one callback: "9000" calls onSuccess and "8000" calls onCancel.
 * Anything else, including null, calls onError.
 */
class PayResultRunnable implements Runnable {

    final PayTaskRunnable payTask;
    final String resultStatus;
    
    PayResultRunnable(PayTaskRunnable payTask, String resultStatus){
        this.payTask = payTask;
        this.resultStatus = resultStatus;
    }
    
    @Override
    public void run() {
        if (TextUtils.equals(resultStatus, "9000")) {
            payTask.callback.onSuccess();
        } else {
            if(TextUtils.equals(resultStatus, "8000")) {
                payTask.callback.onCancel();
            } else {
                payTask.callback.onError();
            }
        }
    }
    
}
