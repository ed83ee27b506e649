/*
 * Shows a ProgressDialog while a download runs: onStart shows it, and both completion paths
 * dismiss it before DownloadListener renames or logs and calls the hooks. Cancelling the dialog
 * cancels the request through the handler that Downloader.downloadWithDialog stores.
 */
package com.veldatro.warmup.model.api.download;

import android.content.Context;
import android.content.DialogInterface;

import com.veldatro.warmup.ui.dialog.ProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

public class DownloadWithDialogListener extends DownloadListener {

    private ProgressDialog progressDialog;
    private HttpHandler<File> httpHandler;

    public DownloadWithDialogListener (Context context) {
        this(context, true);
    }

    public DownloadWithDialogListener(Context context, boolean cancelable) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The handler is null for a cached file or after a first cancel, and setting it to
                // null here makes any later cancel do nothing.
                if (httpHandler != null) {
                    httpHandler.cancel(true);
                    httpHandler = null;
                }
            }
        });
    }

    protected void setHttpHandler(HttpHandler<File> handler) {
        httpHandler = handler;
    }

    @Override
    public void onStart() {
        progressDialog.show();
    }

    @Override
    public final void onSuccess(ResponseInfo<File> responseInfo) {
        progressDialog.dismiss();
        super.onSuccess(responseInfo);
    }

    @Override
    public final void onFailure(HttpException error, String msg) {
        progressDialog.dismiss();
        super.onFailure(error, msg);
    }

}
