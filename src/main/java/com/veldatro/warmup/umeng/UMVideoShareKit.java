/*
 * Shares the fixed text "WarmUp video" to Sina Weibo or WeChat through UMShareKit's share, which
 * toasts the result.
 */
package com.veldatro.warmup.umeng;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares the intro video.
 */
public class UMVideoShareKit extends UMShareKit {

	public UMVideoShareKit(Activity activity) {
		super(activity);
	}

	public void shareToWeibo() {
		share(SHARE_MEDIA.SINA, "WarmUp video");
	}

	public void shareToWechat() {
		share(SHARE_MEDIA.WEIXIN, "WarmUp video");
	}
}
