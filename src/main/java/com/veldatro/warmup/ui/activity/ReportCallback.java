/*
 * Handles the result of a report request for the report screen. Success shows a toast, sets
 * RESULT_OK and finishes the screen.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import retrofit.client.Response;
import net.ProgressCallback;

class ReportCallback extends ProgressCallback<Void> {
    final SessionReportActivity activity;
    ReportCallback(SessionReportActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Void aVoid, Response response) {
        ToastHelper.getInstance(activity).show("举报成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void deliverError(ErrorResult errorResult) {
        // A duplicate report and a closed conversation end the screen with RESULT_OK, just like
        // success, each with its own toast. Any other error code goes to the base ProgressCallback
        // handling, and the screen stays open.
        switch (errorResult.getErrorCode()) {
            case DUPLICATE:
                ToastHelper.getInstance(activity).show("已经举报过了");
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            case CONV_CLOSED:
                ToastHelper.getInstance(activity).show("对话已关闭");
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            default:
                super.deliverError(errorResult);
                break;
        }
    }


}
