package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import java.util.Map;

import retrofit.client.Response;

/**
 * Checks that the phone is not registered yet, before the user confirms sending a code.
 */
class RegisterPhoneCheckCallback extends ProgressCallback<Map<String, String>> {

    final EntryRegisterFragment fragment;
    final String phone;

    RegisterPhoneCheckCallback(EntryRegisterFragment fragment, Context ctx, String phone) {
        super(ctx);
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(Map<String, String> data, Response response) {
        // A missing or non-"true" value parses as false, so the phone counts as free.
        if (Boolean.parseBoolean(data.get("used"))) {
            ToastHelper.getInstance(fragment.getActivity()).show("该手机号已经注册");
        } else {
            fragment.showCodeConfirm(phone);
        }
    }
}
