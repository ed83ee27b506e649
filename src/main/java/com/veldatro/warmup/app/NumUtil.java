/*
 * Tracks a manually set number, separate from the package version code, in the "num_info"
 * preferences: isNewNum is true while the stored number is below getVersionNum, and markCurrentNum
 * stores it.
 */
package com.veldatro.warmup.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 版本号工具类，用于手动改变版本号
 */
public class NumUtil
{
	private static final String SP_NAME = "num_info";

	/** 获得版本号 */
	public static int getVersionNum()
	{
		// Raising this constant makes isNewNum true again until markCurrentNum runs; with 1 and
		// nothing stored, 1 > -1 holds.
		return 1;
	}

	/** 判断是否是一个新版本 */
	public static boolean isNewNum()
	{
		SharedPreferences sp = App.getContext().getSharedPreferences(SP_NAME,
			Context.MODE_PRIVATE);
		int lastVersionCode = sp.getInt("versionNum", -1);
		return getVersionNum() > lastVersionCode;
	}

	/** 标记当前版本号 */
	public static void markCurrentNum()
	{
		SharedPreferences sp = App.getContext().getSharedPreferences(SP_NAME,
			Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt("versionNum", getVersionNum());
		editor.commit();
	}

}
