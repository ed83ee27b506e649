/*
 * Shows the outcome of a post report: success toasts a thank-you, a CONFLICT error toasts that the
 * post was already reported, and any other error falls back to ErrorHandlingCallback.handleError.
 */
package com.veldatro.warmup.ui.viewholder;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ErrorHandlingCallback;

import retrofit.client.Response;

class ReportPostCallback extends ErrorHandlingCallback<Void> {

    final PostHeaderViewHolder viewHolder;

    ReportPostCallback(PostHeaderViewHolder viewHolder, Context context) {
        super(context);
        this.viewHolder = viewHolder;
    }

    @Override
    public void success(Void aVoid, Response response) {
        // success only delegates, so the thank-you toast lives in the public onReportSucceeded.
        onReportSucceeded(aVoid, response);
    }


    public void onReportSucceeded(Void aVoid, Response response) {
        ToastHelper.getInstance(viewHolder.getActivity()).show("举报已经收到，多谢 :)");
    }

    @Override
    public void handleError(ErrorResult errorResult) {
        switch (errorResult.getErrorCode()) {
            case CONFLICT:
                ToastHelper.getInstance(viewHolder.getActivity()).show("您已经举报过了");
                break;
            default:
                super.handleError(errorResult);
                break;
        }
    }

}
