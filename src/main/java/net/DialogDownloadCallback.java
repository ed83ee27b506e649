package net;

import android.content.Context;

import com.veldatro.warmup.ui.dialog.LoadingProgressDialog;
import com.lidroid.xutils.exception.HttpException;

import download.task.DownloadHandle;
import download.task.DownloadResult;

import java.io.File;

/**
 * Shows a loading dialog while downloading. Cancelling the dialog cancels the request through
 * requestHandle.
 */
public class DialogDownloadCallback extends FileDownloadCallback {

	private LoadingProgressDialog progressDialog;
	
	DownloadHandle<File> requestHandle;

	public DialogDownloadCallback(Context context) {
		this(context, true);
	}

	public DialogDownloadCallback(Context context, boolean cancelable) {
		this.progressDialog = new LoadingProgressDialog(context);
		progressDialog.setCancelable(cancelable);
        this.progressDialog.setOnCancelListener(new CancelListener(this));
	}
	
	/**
	 * Receives null when the file was served from the cache, because then no request exists.
	 */
	protected void setRequestHandle(DownloadHandle<File> requestHandle){
	    this.requestHandle = requestHandle;
	}

	@Override
	public void onStart() {
		this.progressDialog.show();
	}

	/**
	 * Both final: the dialog is always dismissed before the parent logic runs.
	 */
	@Override
	public final void onDownloadFinished(DownloadResult<File> result) {
		this.progressDialog.dismiss();
		super.onDownloadFinished(result);
	}
	
	@Override
	public final void onDownloadError(HttpException e, String msg) {
		this.progressDialog.dismiss();
		super.onDownloadError(e, msg);
	}
	
}
