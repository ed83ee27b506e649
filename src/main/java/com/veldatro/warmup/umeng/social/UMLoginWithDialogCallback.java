/*
 * Login callback that shows a non-cancelable progress dialog while login runs and a retry toast on
 * error; every hook except onComplete is final, so subclasses only handle the token.
 */
package com.veldatro.warmup.umeng.social;

import android.content.Context;

import com.veldatro.warmup.model.entity.user.OAuth;
import com.veldatro.warmup.ui.dialog.ProgressDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMLoginWithDialogCallback extends UMLoginCallback {

	private Context context;
	private ProgressDialog proDialog;

	public UMLoginWithDialogCallback(Context context) {
		this.context = context;
		proDialog = new ProgressDialog(context);
		proDialog.setCancelable(false);
	}

	@Override
	public final void onStartLogin(SHARE_MEDIA platform) {
		proDialog.show();
	}

	/**
	 * The dialog is not closed here; onFinish closes it, and the kit calls that after each error.
	 */
	@Override
	public final void onError(UMLoginException e, SHARE_MEDIA platform) {
		ToastHelper.getInstance(context).show("第三方登录失败，请再试一次");
	}
	
	@Override
	public final void onCancel(SHARE_MEDIA platform) {
		// Cancel is the only path with no onFinish, so the dialog is closed here.
		proDialog.dismiss();
	}

	@Override
	public final void onStartGetInfo(SHARE_MEDIA platform) {
	}
	
	@Override
	public void onComplete(OAuth.Type type, String token, long expiresIn) {
	}

	@Override
	public final void onFinish(SHARE_MEDIA platform) {
		proDialog.dismiss();
	}

}
