/*
 * Handles the reply to an account binding request for SettingActivity: success calls reloadMe so
 * the settings show the new binding, and any error shows a failure toast.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import retrofit.client.Response;

class BindAccountCallback extends ProgressCallback<Void> {

    final SettingActivity activity;

    BindAccountCallback(SettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Void v, Response response) {
        activity.reloadMe();
    }

    @Override
    public void deliverError(ErrorResult error) {
        // Every error code gets this same toast, and the ProgressCallback error handling is not
        // invoked.
        ToastHelper.getInstance(activity).show("账户绑定失败，请再试一次");
    }
}
