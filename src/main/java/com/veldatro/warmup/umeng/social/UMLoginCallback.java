/*
 * Listener for a social login: each hook is an empty default, so subclasses override only the
 * stages they need, from login start to finish.
 */
package com.veldatro.warmup.umeng.social;

import com.veldatro.warmup.model.entity.user.OAuth;
import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class UMLoginCallback {

	public void onStartLogin(SHARE_MEDIA platform) {
	}

	public void onError(UMLoginException e, SHARE_MEDIA platform) {
	}

	public void onCancel(SHARE_MEDIA platform) {
	}

	public void onStartGetInfo(SHARE_MEDIA platform) {
	}

	public void onComplete(OAuth.Type type, String token, long expiresIn) {
	}

	public void onFinish(SHARE_MEDIA platform) {
	}

}
