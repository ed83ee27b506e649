/*
 * Adds a loading dialog to FileDownloadCallback. The dialog appears in onStart and is dismissed
 * before success or failure is handed to the parent's rename and hook logic.
 * DownloadManager.startDownload stores the request handle, and CancelListener cancels that handle
 * if the user cancels a cancelable dialog.
 */
package net;

import android.content.Context;

import com.veldatro.warmup.ui.dialog.LoadingProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

public class DialogDownloadCallback extends FileDownloadCallback {

	private LoadingProgressDialog progressDialog;
	
	/**
	 * Package-private so that CancelListener can cancel this handle and clear it.
	 */
	HttpHandler<File> requestHandle;

	public DialogDownloadCallback(Context context) {
		this(context, true);
	}

	public DialogDownloadCallback(Context context, boolean cancelable) {
		this.progressDialog = new LoadingProgressDialog(context);
		progressDialog.setCancelable(cancelable);
        this.progressDialog.setOnCancelListener(new CancelListener(this));
	}
	
	protected void setRequestHandle(HttpHandler<File> requestHandle){
	    this.requestHandle = requestHandle;
	}

	@Override
	public void onStart() {
		this.progressDialog.show();
	}

	@Override
	public final void onSuccess(ResponseInfo<File> responseInfo) {
		this.progressDialog.dismiss();
		super.onSuccess(responseInfo);
	}
	
	@Override
	public final void onFailure(HttpException e, String msg) {
		this.progressDialog.dismiss();
		super.onFailure(e, msg);
	}
	
}
