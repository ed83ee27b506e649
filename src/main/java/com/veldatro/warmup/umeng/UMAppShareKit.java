/*
 * Shares the fixed text "WarmUp" to QQ, WeChat or WeChat Moments through UMShareKit's share, which
 * toasts the outcome.
 */
package com.veldatro.warmup.umeng;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares the app.
 */
public class UMAppShareKit extends UMShareKit {

	public UMAppShareKit(Activity activity) {
		super(activity);
	}

	public void shareToQQ() {
		share(SHARE_MEDIA.QQ, "WarmUp");
	}

	public void shareToWechat() {
		share(SHARE_MEDIA.WEIXIN, "WarmUp");
	}

	public void shareToCircle() {
		share(SHARE_MEDIA.WEIXIN_CIRCLE, "WarmUp");
	}
}
