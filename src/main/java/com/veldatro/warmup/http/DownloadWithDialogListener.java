/*
 * Shows a progress dialog while a download runs and dismisses it before the success or failure
 * reaches DownloadListener. Cancelling the dialog cancels the download through the handler
 * supplied after the request is queued.
 */
package com.veldatro.warmup.http;

import android.content.Context;
import android.content.DialogInterface;

import com.veldatro.warmup.dialog.ProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

public class DownloadWithDialogListener extends DownloadListener {

	private ProgressDialog proDialog;

	private HttpHandler<File> httpHandler;

	public DownloadWithDialogListener(Context context) {
		// Defaults to a dialog the user may cancel.
		this(context, true);
	}

	public DownloadWithDialogListener(Context context, boolean cancelable) {
		super();

		proDialog = new ProgressDialog(context);
		proDialog.setCancelable(cancelable);
		proDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (httpHandler != null) {
					httpHandler.cancel(true);
					httpHandler = null;
				}
			}
		});
	}

	/**
	 * Called by downloadCacheWithDialog; for a cached file it receives null, so cancelling then
	 * does nothing.
	 */
	public void setHttpHandler(HttpHandler<File> httpHandler) {
		this.httpHandler = httpHandler;
	}

	@Override
	public void onStart() {
		proDialog.show();
	}

	@Override
	public final void onSuccess(ResponseInfo<File> responseInfo) {
		proDialog.dismiss();
		super.onSuccess(responseInfo);
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		proDialog.dismiss();
		super.onFailure(error, msg);
	}

}
