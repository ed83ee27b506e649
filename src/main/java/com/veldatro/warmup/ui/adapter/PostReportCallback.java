/*
 * Shows toasts, through the post adapter's activity, for the result of reporting a post. Success
 * and a CONFLICT error each get their own toast. Every other error code goes to
 * ErrorHandlingCallback's default handling.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ErrorHandlingCallback;

import retrofit.client.Response;

class PostReportCallback extends ErrorHandlingCallback {
    final PostAdapter adapter;

    PostReportCallback(PostAdapter postAdapter, Context context) {
        super(context);
        this.adapter = postAdapter;
    }

    @Override
    public void success(Object o, Response response) {
        // The cast assumes the report request returns no body, and success simply forwards to
        // onReportSuccess.
        onReportSuccess((Void) o, response);
    }

    public void onReportSuccess(Void v, Response response) {
        ToastHelper.getInstance(this.adapter.activity).show("\u4e3e\u62a5\u5df2\u7ecf\u6536\u5230\uff0c\u591a\u8c22 :)");
    }

    @Override
    public void handleError(ErrorResult result) {
        switch (result.getErrorCode()) {
            case CONFLICT:
                ToastHelper.getInstance(this.adapter.activity).show("\u60a8\u5df2\u7ecf\u4e3e\u62a5\u8fc7\u4e86");
                return;
            default:
                super.handleError(result);
                return;
        }
    }
}
