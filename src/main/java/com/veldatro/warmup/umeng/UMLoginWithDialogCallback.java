package com.veldatro.warmup.umeng;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.veldatro.warmup.dialog.ProgressDialog;

/**
 * The older screens' sign-in callback: a progress dialog shows while UMLoginKit signs in, and
 * onComplete gets the platform's status and account info.
 */
public abstract class UMLoginWithDialogCallback {

	private final ProgressDialog proDialog;

	public UMLoginWithDialogCallback(Context context) {
		proDialog = new ProgressDialog(context);
		proDialog.setCancelable(false);
	}

	void onStart() {
		proDialog.show();
	}

	void onFinish(SHARE_MEDIA platform, int eCode, java.util.Map<String, Object> info) {
		proDialog.dismiss();
		onComplete(platform, eCode, info);
	}

	public abstract void onComplete(SHARE_MEDIA platform, int eCode, java.util.Map<String, Object> info);
}
