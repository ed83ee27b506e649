/*
 * Adds a progress dialog to HttpListener that the user cannot cancel, shown when loopj starts the
 * request and dismissed when it finishes or is cancelled.
 */
package com.veldatro.warmup.http;

import com.veldatro.warmup.activity.BaseActivity;
import com.veldatro.warmup.dialog.ProgressDialog;

public class HttpWithDialogListener extends HttpListener {

	private ProgressDialog proDialog;

	public HttpWithDialogListener(BaseActivity context) {
		super(context);

		proDialog = new ProgressDialog(context);
		proDialog.setCancelable(false);
	}

	@Override
	public final void onStart() {
		proDialog.show();
	}

	@Override
	public final void onFinish() {
		proDialog.dismiss();
	}

	@Override
	public final void onCancel() {
		proDialog.dismiss();
	}

}
