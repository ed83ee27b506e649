/*
 * Holds the activity and a social service got under the "com.umeng.share" descriptor, posts
 * content to one platform and toasts the outcome. authorizeCallBack passes an activity result on
 * to the SSO handler registered for that request code.
 */
package com.veldatro.warmup.umeng;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.UMSsoHandler;
import com.veldatro.warmup.widget.ToastUtil;

/**
 * What the share kits of the older screens have in common: a share of some content to one
 * platform, told by a toast.
 */
public class UMShareKit {

	protected final Activity activity;
	protected final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

	public UMShareKit(Activity activity) {
		this.activity = activity;
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		// Null when no handler matches the request code, and then the result is ignored.
		UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	protected void share(SHARE_MEDIA platform, Object content) {
		// A finishing activity gets no share at all, and no toast.
		if (activity.isFinishing()) {
			return;
		}
		socialService.postShare(activity, platform, content, new SocializeListeners.SnsPostListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode) {
				// Only status 200 counts as success; any other code shows the failure toast.
				ToastUtil.showMessage(eCode == 200 ? "分享成功" : "分享失败");
			}
		});
	}
}
