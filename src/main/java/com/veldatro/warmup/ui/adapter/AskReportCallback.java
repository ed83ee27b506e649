/*
 * Shows a thank-you toast when the report succeeds, and turns a failed report into a message, with
 * a duplicate report getting its own thanks.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import retrofit.client.Response;

/**
 * An ask reported from MainFeatureAskAdapter's menu; a second report is told apart.
 */
class AskReportCallback extends ProgressCallback<Void> {
    final Context context;

    AskReportCallback(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void deliverSuccess(Void v, Response response) {
        ToastHelper.getInstance(context).show("感谢您的举报");
    }

    @Override
    public void deliverError(ErrorResult result) {
        switch (result.getErrorCode()) {
            // A DUPLICATE error gets a thank-you toast instead of the generic error message.
            case DUPLICATE:
                ToastHelper.getInstance(context).show("您已经举报过了，非常感谢");
                break;
            default:
                // Every other error code goes to ProgressCallback's own error handling.
                super.deliverError(result);
                break;
        }
    }
}
