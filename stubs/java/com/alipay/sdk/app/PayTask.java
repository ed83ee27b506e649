// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not available here). It never takes
// payment: pay() answers at once with the SDK's "user cancelled" result (resultStatus 6001), so no
// order is ever reported as paid (pay.PayResultRunnable calls onError for it).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers in the SDK's ";"-separated "key={value}" form that pay.PayResult parses.
     */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={操作已经取消。};result={}";
    }
}
