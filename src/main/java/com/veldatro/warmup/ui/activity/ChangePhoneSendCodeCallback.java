/*
 * Success handler for sending a code to the new phone from the first phone-change screen: it
 * records the send time, shows a toast and moves to the next step.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import app.prefs.ThrottleTimestamps;
import net.ProgressCallback;
import com.veldatro.warmup.ui.widget.ToastHelper;

import retrofit.client.Response;

class ChangePhoneSendCodeCallback extends ProgressCallback<Void> {
    final ChangePhoneActivity activity;
    final String phone;

    ChangePhoneSendCodeCallback(ChangePhoneActivity activity, Context context, String phone) {
        super(context);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(Void unused, Response response) {
        ThrottleTimestamps.markCurrentSendVerificationTime(this.activity);
        ToastHelper.getInstance(this.activity).show("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u6ce8\u610f\u63a5\u6536");
        // phone is captured when the request is made, so the next step gets the number the code
        // was sent to, even if the input has changed since.
        this.activity.gotoChangePhoneNext(this.phone);
    }
}
