/*
 * Caches Post records by id in a private preferences file shared by all users. Each post is stored
 * as JSON encrypted with DES3Util, using a key derived by hashing a fixed string with MD5 and then
 * SHA-256.
 */
package com.veldatro.warmup.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.veldatro.warmup.app.App;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.Post;
import com.dorvelia.util.crypto.DES3Util;
import com.dorvelia.util.digest.MD5;
import com.dorvelia.util.digest.SHA256;

import java.util.List;

public class PostShared {

	private static final String SP_NAME = "post_shared";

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
	 * Returns null when the stored value cannot be decrypted or parsed.
	 */
	public static Post getPost(String id) {
		Post post = null;
		try {
			post = ModelUtil.fromJson(DES3Util.decrypt(getSecretKey(), getSharedPreferences().getString(id, "")), Post.class);
		} catch (Exception e) {
		}
		return post;
	}

	public static void setPost(String id, Post post) {
		Editor editor = getEditor();
		try {
			editor.putString(id, DES3Util.encrypt(getSecretKey(), ModelUtil.toJson(post)));
		} catch (Exception e) {
			// On encryption failure the entry is replaced by an empty string rather than left
			// unchanged.
			editor.putString(id, "");
		}
		editor.commit();
	}

	/**
	 * Each post is written with its own commit, one per list element.
	 */
	public static void setPostList(List<Post> postList) {
		for (Post post : postList) {
			setPost(post.getId(), post);
		}
	}

}
