/*
 * Handles the phone-registration check on ForgotPwdActivity. An unregistered number only gets a
 * toast. For a registered number, a new code is sent when ThrottleTimestamps allows it; otherwise
 * the flow goes straight to the next step with the phone.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import app.prefs.ThrottleTimestamps;

import java.util.Map;

import retrofit.client.Response;

class ForgotPwdPhoneCheckCallback extends ProgressCallback<Map<String, String>> {

    final ForgotPwdActivity activity;
    final String phone;

    ForgotPwdPhoneCheckCallback(ForgotPwdActivity activity, Context ctx, String phone) {
        super(ctx);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(Map<String, String> hash, Response response) {
        // Boolean.parseBoolean returns false for null or any text other than "true", ignoring
        // case. A missing "used" key is therefore treated as unregistered.
        final boolean used = Boolean.parseBoolean(hash.get("used"));
        if (!used) {
            ToastHelper.getInstance(activity).show("手机号未注册");
        } else {
            final boolean canSend = ThrottleTimestamps.canSendNewVerification(activity);
            if (canSend) {
                activity.sendCode(phone);
            } else {
                activity.goToNextStep(phone);
            }
        }
    }
}
