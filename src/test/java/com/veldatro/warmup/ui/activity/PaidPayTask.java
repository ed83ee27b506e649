package com.veldatro.warmup.ui.activity;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * For one test alone: Alipay's PayTask answering that the order was paid (resultStatus 9000).
 * The app's own stand-in always answers unpaid.
 */
@Implements(PayTask.class)
public class PaidPayTask {

    @Implementation
    protected String pay(String orderInfo) {
        return "resultStatus={9000};memo={};result={}";
    }
}
