/*
 * Holds the signed-in user's session and settings in one private preferences file. Every value
 * passes as a string through set and get, which encrypt and decrypt with DES3Util under a key
 * hashed from a fixed string with MD5 and then SHA-256. Numbers are stored as decimal text and
 * objects as JSON via ModelUtil. getUid also names the per-user files of other preference helpers,
 * so changing it switches which files they use.
 */
package com.veldatro.warmup.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.veldatro.warmup.app.App;
import com.veldatro.warmup.model.MeUser;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.OAuthInfo;
import com.dorvelia.util.crypto.DES3Util;
import com.dorvelia.util.digest.MD5;
import com.dorvelia.util.digest.SHA256;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class UserShared {

	private static final String SP_NAME = "user_shared";

	private static final String KEY_UID = "uid";
	private static final String KEY_LOGIN_TOKEN = "login_token";
	private static final String KEY_EXPIRES_IN = "expires_in";
	private static final String KEY_USER_INFO = "user_info";
	private static final String KEY_OAUTH_INFO_ = "oauth_info_";
	
	private static final String KEY_LOCK_SCREEN_PWD = "lock_screen_pwd";
	private static final String KEY_LOCK_SCREEN_TRY_COUNT = "lock_screen_try_count";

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
	 * Returns an empty string whenever decryption throws, so callers parsing the result must
	 * handle it.
	 */
	public static String get(String key) {
		String value = "";
		try {
			value = DES3Util.decrypt(getSecretKey(), getSharedPreferences().getString(key, ""));
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Encryption failure stores an empty string in place of the old value.
	 */
	public static void set(String key, String value) {
		SharedPreferences.Editor editor = getEditor();
		try {
			editor.putString(key, DES3Util.encrypt(getSecretKey(), value));
		} catch (Exception e) {
			editor.putString(key, "");
		}
		editor.commit();
	}

	/**
	 * Removes every key in this file, including OAuth entries and lock-screen settings, but not
	 * the uid-named files of other helpers.
	 */
	public static void logout() {
		getEditor().clear().commit();
	}

	public static String getUid() {
		return get(KEY_UID);
	}

	public static void setUid(String uid) {
		set(KEY_UID, uid);
	}

	public static String getLoginToken() {
		return get(KEY_LOGIN_TOKEN);
	}

	public static void setLoginToken(String loginToken) {
		set(KEY_LOGIN_TOKEN, loginToken);
	}

	/**
	 * setExpiresIn(7200) stores "7200", which parses back to 7200; unparsable text gives 0.
	 */
	public static long getExpiresIn() {
		long value = 0;
		try {
			value = Long.valueOf(get(KEY_EXPIRES_IN));
		} catch (Exception e) {
		}
		return value;
	}

	public static void setExpiresIn(long expiresIn) {
		set(KEY_EXPIRES_IN, expiresIn + "");
	}

	/**
	 * The header value is the raw stored token, with no scheme prefix added here.
	 */
	public static Header[] getAuthHeader() {
		return new Header[] { new BasicHeader("Authorization", UserShared.getLoginToken()) };
	}

	public static MeUser getUserInfo() {
		MeUser userInfo = null;
		try {
			userInfo = ModelUtil.fromJson(get(KEY_USER_INFO), MeUser.class);
		} catch (Exception e) {
		}
		return userInfo;
	}

	public static void setUserInfo(MeUser userInfo) {
		set(KEY_USER_INFO, ModelUtil.toJson(userInfo));
	}

	/**
	 * Entries are keyed per provider type, so type abc reads oauth_info_abc.
	 */
	public static OAuthInfo getOAuthInfo(String type) {
		OAuthInfo info = null;
		try {
			info = ModelUtil.fromJson(get(KEY_OAUTH_INFO_ + type), OAuthInfo.class);
		} catch (Exception e) {
		}
		return info;
	}

	public static void setOAuthInfo(OAuthInfo oauthInfo) {
		if (oauthInfo != null) {
			set(KEY_OAUTH_INFO_ + oauthInfo.getType(), ModelUtil.toJson(oauthInfo));
		}
	}

	/**
	 * Overwrites the entry with an encrypted empty string instead of removing the key.
	 */
	public static void deleteOAuthInfo(String type) {
		set(KEY_OAUTH_INFO_ + type, "");
	}

	/**
	 * Prefers the profile avatar, then the OAuth avatar, and returns an empty string when neither
	 * is set or no profile is stored.
	 */
	public static String getAvatar() {
		MeUser user = getUserInfo();
		if (user == null)
			return "";
		if (!TextUtils.isEmpty(user.getAvatar())) {
			return user.getAvatar();
		}
		if (!TextUtils.isEmpty(user.getOauthAvatar())) {
			return user.getOauthAvatar();
		}
		return "";

	}

	/**
	 * Unlike getUsername and getPhone, returns null rather than an empty string when no profile is
	 * stored.
	 */
	public static String getNickname() {
		MeUser user = getUserInfo();
		return user == null ? null : user.getNickname();
	}

	public static List<String> getTags() {
		MeUser user = getUserInfo();
		return user == null || user.getTags() == null ? new ArrayList<String>() : user.getTags();
	}

	public static String getSex() {
		MeUser user = getUserInfo();
		return user == null ? null : user.getSex();
	}

	public static String getUsername() {
		MeUser user = getUserInfo();
		return user == null ? "" : user.getUsername();
	}

	/**
	 * Without a stored profile, a fixed age-range label is returned instead of null.
	 */
	public static String getAgeRange() {
		MeUser user = getUserInfo();
		return user == null ? "80后" : user.getAgeRange();
	}

	public static String getPhone() {
		MeUser user = getUserInfo();
		return user == null ? "" : user.getPhone();
	}

	/**
	 * An empty stored password is replaced by a fixed default string.
	 */
	public static String getLockScreenPwd() {
		String lockScreenPwd = get(KEY_LOCK_SCREEN_PWD);
		if (TextUtils.isEmpty(lockScreenPwd)) {
			lockScreenPwd = "123456789123456789";
		}
		return lockScreenPwd;
	}

	/**
	 * Saving a password also resets the remaining attempts to 5.
	 */
	public static void setLockScreenPwd(String pwd) {
		set(KEY_LOCK_SCREEN_PWD, pwd);
		setLockScreenTryCount(5);
	}

	/**
	 * A missing or unparsable count reads as 0.
	 */
	public static int getLockScreenTryCount() {
		int count = 0;
		try {
			count = Integer.valueOf(get(KEY_LOCK_SCREEN_TRY_COUNT));
		} catch (Exception e) {
		}
		return count;
	}

	public static void setLockScreenTryCount(int count) {
		set(KEY_LOCK_SCREEN_TRY_COUNT, count + "");
	}
	
	/**
	 * Decrements the stored count with no lower bound; starting from 5, five calls reach 0 and a
	 * sixth gives -1.
	 */
	public static void tryLockScreen() {
		setLockScreenTryCount(getLockScreenTryCount() - 1);
	}

}
