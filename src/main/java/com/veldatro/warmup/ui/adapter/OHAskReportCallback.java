/*
 * Turns the result of reporting an ask into a toast shown through the adapter's activity. A
 * DUPLICATE error gets its own toast. Every other error falls through to ProgressCallback's
 * default handling.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import retrofit.client.Response;

class OHAskReportCallback extends ProgressCallback<Void> {
    final OHAskItemAdapter adapter;

    OHAskReportCallback(OHAskItemAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void deliverSuccess(Void v, Response response) {
        ToastHelper.getInstance(this.adapter.activity).show("\u611f\u8c22\u60a8\u7684\u4e3e\u62a5");
    }

    @Override
    public void deliverError(ErrorResult result) {
        switch (result.getErrorCode()) {
            case DUPLICATE:
                ToastHelper.getInstance(this.adapter.activity)
                        .show("\u60a8\u5df2\u7ecf\u4e3e\u62a5\u8fc7\u4e86\uff0c\u975e\u5e38\u611f\u8c22");
                return;
            // Other error codes keep the base class's handling rather than being silenced.
            default:
                super.deliverError(result);
                return;
        }
    }
}
