/*
 * Reads the running package's version name, version code and first signing certificate's MD5
 * digest through PackageManager, and keeps the version code in the "app_info" preferences so a
 * later launch can tell whether the installed version is higher. Each lookup falls back to a fixed
 * value when the package can't be found. isNewVersion compares against the stored value, so it
 * keeps returning true on every launch until markCurrentVersion has stored the current code.
 */
package com.veldatro.warmup.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import crypto.HashType;

/**
 * 应用工具类，用于获得应用之信息
 */
public class AppUtil {
	private static final String SP_NAME = "app_info";

	/** 获得应用版本名称 */
	public static String getVersionName() {
		// Kept as the result when the package lookup throws NameNotFoundException.
		String versionName = "-ver not found-";

		try {
			PackageManager pm = App.getContext().getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(App.getContext().getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (NameNotFoundException e) {
		}

		return versionName;
	}

	/** 获得应用版本号 */
	public static int getVersionCode() {
		// -1 on lookup failure; since isNewVersion also defaults the stored value to -1, a failed
		// lookup on first run gives -1 > -1, which is false.
		int versionCode = -1;

		try {
			PackageManager pm = App.getContext().getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(App.getContext().getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (NameNotFoundException e) {
		}

		return versionCode;
	}

	/** 获得应用包名 */
	public static String getPackageName() {
		return App.getContext().getPackageName();
	}

	/** 获得应用签名证书的MD5散列码 */
	public static String getSignatureMD5() {
		String digest = "no_signature";

		try {
			PackageManager pm = App.getContext().getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(App.getContext().getPackageName(), PackageManager.GET_SIGNATURES);
			// Hashes only the first signing certificate. Without one the placeholder is kept, so
			// the check against the expected digest fails.
			if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
				digest = HashType.MD5.hexDigest(packageInfo.signatures[0].toByteArray());
			}
		} catch (NameNotFoundException e) {
		}

		return digest;
	}

	/** 判断是否是一个新版本 */
	public static boolean isNewVersion() {
		SharedPreferences sp = App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		// A missing key reads as -1, so any real version code counts as new on first launch;
		// installed 5 with stored 4 gives true, stored 5 gives false.
		int lastVersionCode = sp.getInt("versionCode", -1);
		return getVersionCode() > lastVersionCode;
	}

	/** 标记当前版本号 */
	public static void markCurrentVersion() {
		SharedPreferences sp = App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt("versionCode", getVersionCode());
		// commit writes synchronously on the calling thread and its boolean result is not checked.
		editor.commit();
	}

}
