/*
 * Checks whether a phone number is already registered before BindPhoneActivity sends a code. The
 * "used" value is read with Boolean.parseBoolean, so only "true" (in any case) blocks with a
 * toast. A missing key or any other text goes on to the send-code confirmation for the stored
 * phone.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.Map;

import net.ProgressCallback;
import retrofit.client.Response;

class PhoneRegisteredCallback extends ProgressCallback<Map<String, String>> {

    final BindPhoneActivity activity;
    final String phone;

    PhoneRegisteredCallback(BindPhoneActivity activity, Context context, String phone) {
        super(context);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(Map<String, String> map, Response response) {
        if (Boolean.parseBoolean(map.get("used"))) {
            ToastHelper.getInstance(activity).show("该手机号已经注册");
        } else {
            activity.showSendCodeConfirm(phone);
        }
    }

}
