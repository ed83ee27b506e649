/*
 * On a successful help-request creation, shows a confirmation toast, opens OHRecordActivity and
 * closes CreateAskActivity. Errors get ProgressCallback's default handling, since deliverError is
 * not overridden.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.veldatro.warmup.model.entity.ohask.OHAAsk;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import retrofit.client.Response;

/**
 * 创建求助
 */
class CreateAskCallback extends ProgressCallback<OHAAsk> {

    final CreateAskActivity activity;

    CreateAskCallback(CreateAskActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(OHAAsk data, Response response) {
        ToastHelper.getInstance(activity).show("求助创建成功");
        activity.startActivity(new Intent(activity, OHRecordActivity.class));
        // Finishing after starting the next screen takes the form off the back stack.
        activity.finish();
    }
}
