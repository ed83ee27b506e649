/*
 * Gives the app one lazily created xUtils BitmapUtils, built with App.getContext(), and forwards
 * each display overload to it unchanged, so every caller shares the same loader.
 */
package com.veldatro.warmup.http;

import android.view.View;

import com.veldatro.warmup.app.App;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

public class ImageUtil {

	private static BitmapUtils instance;

	public static BitmapUtils getInstance() {
		if (instance == null) {
			synchronized (ImageUtil.class) {
				if (instance == null) {
					instance = new BitmapUtils(App.getContext());
				}
			}
		}
		return instance;
	}

	public static <T extends View> void display(T container, String uri) {
		getInstance().display(container, uri);
	}

	public static <T extends View> void display(T container, String uri, BitmapDisplayConfig displayConfig) {
		getInstance().display(container, uri, displayConfig);
	}

	/**
	 * The callback's type parameter matches the container's view type, so the callback receives
	 * the concrete view.
	 */
	public static <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
		getInstance().display(container, uri, callBack);
	}

	public static <T extends View> void display(T container, String uri, BitmapDisplayConfig displayConfig, BitmapLoadCallBack<T> callBack) {
		getInstance().display(container, uri, displayConfig, callBack);
	}

}
