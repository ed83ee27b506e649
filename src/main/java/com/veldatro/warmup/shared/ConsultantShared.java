/*
 * Caches Consultant records by id in a private preferences file. Each record is stored as JSON
 * encrypted with DES3Util, under a key made by hashing a fixed string with MD5 and then SHA-256.
 * The nickname and avatar lookups read through getConsultant, and setConsultantList writes each
 * record under its own getId value.
 */
package com.veldatro.warmup.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.veldatro.warmup.app.App;
import com.veldatro.warmup.model.Consultant;
import com.veldatro.warmup.model.ModelUtil;
import com.dorvelia.util.crypto.DES3Util;
import com.dorvelia.util.digest.MD5;
import com.dorvelia.util.digest.SHA256;

import java.util.List;

public class ConsultantShared {

	private static final String SP_NAME = "consultant_shared";

	private static String getSecretKey() {
		return SHA256.getMessageDigest(MD5.getMessageDigest("YOUR_SECRET_KEY"));
	}

	private static SharedPreferences getSharedPreferences() {
		return App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	private static SharedPreferences.Editor getEditor() {
		return getSharedPreferences().edit();
	}

	/**
	 * Any exception from decryption or JSON parsing is swallowed and yields null.
	 */
	public static Consultant getConsultant(String id) {
		Consultant consu = null;
		try {
			consu = ModelUtil.fromJson(DES3Util.decrypt(getSecretKey(), getSharedPreferences().getString(id, "")), Consultant.class);
		} catch (Exception e) {
		}
		return consu;
	}

	public static void setConsultant(String id, Consultant consu) {
		Editor editor = getEditor();
		try {
			editor.putString(id, DES3Util.encrypt(getSecretKey(), ModelUtil.toJson(consu)));
		} catch (Exception e) {
			// If encryption or serialization fails, the entry is overwritten with an empty string
			// rather than left holding the older record.
			editor.putString(id, "");
		}
		editor.commit();
	}
	
	/**
	 * Returns an empty string when no record can be read.
	 */
	public static String getNickname(String id) {
		Consultant consu = getConsultant(id);
		if (consu != null) {
			return consu.getNickname();
		}
		return "";
	}
	
	public static String getAvatar(String id) {
		Consultant consu = getConsultant(id);
		if (consu != null) {
			return consu.getAvatar();
		}
		return "";
	}
	
	public static void setConsultantList(List<Consultant> consuList) {
		for (Consultant consu : consuList) {
			setConsultant(consu.getId(), consu);
		}
	}

}
