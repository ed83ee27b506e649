/*
 * Handles the reply to checking whether a new phone number is already in use: if it is, a toast is
 * shown; otherwise ChangePhoneActivity goes on to confirm the number.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.Map;

import net.ProgressCallback;
import retrofit.client.Response;

class ChangePhoneCheckCallback extends ProgressCallback<Map<String, String>> {

    final ChangePhoneActivity activity;
    final String phone;

    ChangePhoneCheckCallback(ChangePhoneActivity activity, Context context, String phone) {
        super(context);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(Map<String, String> data, Response response) {
        // parseBoolean gives false for a missing value or anything other than "true" in any case,
        // so those replies proceed to confirmation.
        if (Boolean.parseBoolean(data.get("used"))) {
            ToastHelper.getInstance(activity).show("该手机号已经注册");
        } else activity.confirmPhoneNumber(phone);
    }

}
