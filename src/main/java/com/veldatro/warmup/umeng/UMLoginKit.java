/*
 * Chains OAuth verification and a platform info request, reporting both to one
 * UMLoginWithDialogCallback. onStart fires when verification begins, and each path then ends in a
 * single onFinish. A completed verification leads to getPlatformInfo, whose status and info go to
 * onFinish. An error finishes with status 500 and a cancel with 40000, both with null info.
 */
package com.veldatro.warmup.umeng;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

/**
 * The older screens' sign-in: umeng.social.UMLoginKit's OAuth verification, then the platform
 * info, handed to the callback as it comes.
 */
public class UMLoginKit extends com.veldatro.warmup.umeng.social.UMLoginKit {

	public UMLoginKit(Activity activity) {
		super(activity);
	}

	public void doOauthVerifyAndgetPlatformInfo(final SHARE_MEDIA platform, final UMLoginWithDialogCallback callback) {
		doOauthVerify(platform, new SocializeListeners.UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {
				callback.onStart();
			}

			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
				// The exception is dropped, so the caller sees the failure only as status 500.
				callback.onFinish(platform, 500, null);
			}

			@Override
			public void onComplete(Bundle value, final SHARE_MEDIA platform) {
				getPlatformInfo(platform, new SocializeListeners.UMDataListener() {
					// Nothing to do here: the dialog opened by onStart stays up until onFinish.
					@Override
					public void onStart() {
					}

					@Override
					public void onComplete(int status, Map<String, Object> info) {
						callback.onFinish(platform, status, info);
					}
				});
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
				callback.onFinish(platform, 40000, null);
			}
		});
	}
}
