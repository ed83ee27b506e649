/*
 * When sending the first verification code succeeds, stores the send time so ThrottleTimestamps
 * can hold back repeat sends, notifies the user, and moves BindPhoneActivity on to the next step
 * with the same phone.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import app.prefs.ThrottleTimestamps;
import retrofit.client.Response;

/**
 * Call when send verification code success.
 */
class BindPhoneSendCodeCallback extends ProgressCallback<Void> {

    final BindPhoneActivity activity;
    final String phone;

    BindPhoneSendCodeCallback(BindPhoneActivity activity, Context context, String phone) {
        super(context);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(Void aVoid, Response response) {
        ThrottleTimestamps.markCurrentSendVerificationTime(activity);
        ToastHelper.getInstance(activity).show("验证码已发送，注意接收");
        activity.goToNextStep(phone);
    }

}
