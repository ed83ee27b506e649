/*
 * Receives the outcome of a payment started with PayManager.startPay; the calls arrive on the main
 * looper.
 */
package pay;

public interface PayCallback {

    void onSuccess();
    
    void onCancel();
    
    void onError();
    
}
