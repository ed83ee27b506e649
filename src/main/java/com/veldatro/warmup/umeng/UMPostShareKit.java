package com.veldatro.warmup.umeng;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a post: its text and link, or an image of it.
 */
public class UMPostShareKit extends UMShareKit {

	private Object content;

	public UMPostShareKit(Activity activity) {
		super(activity);
	}

	public void setShareContent(String text, String link) {
		content = text + " " + link;
	}

	public void setShareImage(Bitmap image) {
		content = image;
	}

	public void openShare() {
		share(SHARE_MEDIA.SINA, content);
	}
}
