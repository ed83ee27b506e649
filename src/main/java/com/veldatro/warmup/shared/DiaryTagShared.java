/*
 * Keeps the current user's diary tag list, most recent first, as encrypted JSON in a preferences
 * file named with the uid. Reads fall back to seven default tags from string resources, and addTag
 * reorders that list while keeping its length fixed.
 */
package com.veldatro.warmup.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.veldatro.warmup.R;
import com.veldatro.warmup.app.App;
import com.veldatro.warmup.model.ModelUtil;
import com.google.gson.reflect.TypeToken;
import com.dorvelia.util.crypto.DES3Util;
import com.dorvelia.util.digest.MD5;
import com.dorvelia.util.digest.SHA256;

import java.util.ArrayList;
import java.util.List;

public class DiaryTagShared {

    private static final String SP_NAME = "diary_label";

    private static final String KEY_LABEL_LIST = "label_list";

    private static String getSecretKey() {
        return SHA256.getMessageDigest(MD5.getMessageDigest("YOUR_SECRET_KEY"));
    }

    private static SharedPreferences getSharedPreferences() {
        return App.getContext().getSharedPreferences(SP_NAME + "_" + UserShared.getUid(), Context.MODE_PRIVATE);
    }

    private static Editor getEditor() {
        return getSharedPreferences().edit();
    }

    private static String getString(int resId) {
        return App.getContext().getResources().getString(resId);
    }

    private static List<String> getDefaultTagList() {
        List<String> tagList = new ArrayList<String>();
        tagList.add(getString(R.string.tag_content_default_01));
        tagList.add(getString(R.string.tag_content_default_02));
        tagList.add(getString(R.string.tag_content_default_03));
        tagList.add(getString(R.string.tag_content_default_04));
        tagList.add(getString(R.string.tag_content_default_05));
        tagList.add(getString(R.string.tag_content_default_06));
        tagList.add(getString(R.string.tag_content_default_07));
        return tagList;
    }

    public static List<String> getTagList() {
        List<String> tagList;
        try {
            // Any exception from decrypting or parsing returns the default list instead.
            tagList = ModelUtil.fromJson(DES3Util.decrypt(getSecretKey(), getSharedPreferences().getString(KEY_LABEL_LIST, "")),
                    new TypeToken<List<String>>() {
                    }.getType());
        } catch (Exception e) {
            tagList = getDefaultTagList();
        }
        return tagList;
    }

    /**
     * Moves an existing tag to the front; a new tag displaces the last entry, so the size stays
     * the same. From [a, b, c], adding b gives [b, a, c] and adding d gives [d, a, b]. The list
     * must not be empty, since size() - 1 is used as an index.
     */
    public static void addTag(String tag) {
        List<String> tagList = getTagList();
        // remove drops only the first equal entry and returns whether one was found.
        if (!tagList.remove(tag)) {
            tagList.remove(tagList.size() - 1);
        }
        tagList.add(0, tag);
        Editor editor = getEditor();
        try {
            // If encryption throws, nothing is put, so commit keeps the previously stored list.
            editor.putString(KEY_LABEL_LIST, DES3Util.encrypt(getSecretKey(), ModelUtil.toJson(tagList)));
        } catch (Exception e) {
        }
        editor.commit();
    }

}
