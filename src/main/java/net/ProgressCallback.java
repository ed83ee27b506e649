/*
 * Shows a non-cancelable loading dialog from construction until the request finishes, and keeps it
 * visible for at least 500 ms. success and handleError are final and only schedule SuccessRunnable
 * or ErrorRunnable after the remaining delay. Those runnables dismiss the dialog and then call
 * deliverSuccess or deliverError, which subclasses override to receive the outcome.
 */
package net;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.dialog.LoadingProgressDialog;

import app.thread.MainThread;

import retrofit.client.Response;

public class ProgressCallback<T> extends ErrorHandlingCallback<T> {

	private long startTime;
	LoadingProgressDialog loadingDialog;

	public ProgressCallback(Context context) {
		super(context);
		this.loadingDialog = new LoadingProgressDialog(context);
		this.loadingDialog.setCancelable(false);
		this.loadingDialog.show();
		this.startTime = System.currentTimeMillis();
	}

	// 加载框至少显示 500 毫秒，返回还需等待的时间
	private long remainingDelay() {
		// For example, a reply after 120 ms waits 380 ms more, while a reply after 700 ms gives
		// -200, which is clamped to 0 below.
		long remainingDelay = 500 - (System.currentTimeMillis() - this.startTime);
		if (remainingDelay <= 0) {
			remainingDelay = 0;
		}
		return remainingDelay;
	}

	@Override
	public final void success(T data, Response rsp) {
		MainThread.postDelayed(new SuccessRunnable(this, data, rsp), remainingDelay());
	}

	@Override
	public final void handleError(final ErrorResult result) {
		MainThread.postDelayed(new ErrorRunnable(this, result), remainingDelay());
	}

	/**
	 * By default this passes on to SimpleCallback.success, which does nothing, so a subclass must
	 * override it to use the data.
	 */
	public void deliverSuccess(T data, Response rsp) {
		super.success(data, rsp);
	}

	/**
	 * By default this runs ErrorHandlingCallback's category handling rather than this class's
	 * delayed override.
	 */
	public void deliverError(ErrorResult result) {
		super.handleError(result);
	}
}
