/*
 * Handles the answer to a medal application from the score screen. Success opens the returned URL
 * in WebViewActivity and marks the activity as needing a refresh. NOT_APPLICABLE shows a toast
 * that the conditions are not yet met. Any other code goes to the base handler.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.medal.MedalApplication;
import com.veldatro.warmup.ui.widget.ToastHelper;

import retrofit.client.Response;
import net.ProgressCallback;

class ScoreMedalApplyCallback extends ProgressCallback<MedalApplication> {
    final ScoreActivity activity;

    ScoreMedalApplyCallback(ScoreActivity scoreActivity, Context context) {
        super(context);
        this.activity = scoreActivity;
    }

    @Override
    public void deliverSuccess(MedalApplication resp, Response response) {
        WebViewActivity.launch(this.activity, resp.getUrl());
        this.activity.needsRefresh = true;
    }

    @Override
    public void deliverError(ErrorResult err) {
        switch (err.getErrorCode()) {
            // This case returns without the base handler, so only the toast is shown.
            case NOT_APPLICABLE:
                ToastHelper.getInstance(this.activity).show("未到达申请条件");
                return;
            default:
                super.deliverError(err);
                return;
        }
    }
}
