/*
 * Stores a list of sample strings as encrypted JSON, shared by all users, and always hands back a
 * non-empty array. Four default strings from resources replace anything missing, empty or
 * unreadable.
 */
package com.veldatro.warmup.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.veldatro.warmup.R;
import com.veldatro.warmup.app.App;
import com.veldatro.warmup.model.ModelUtil;
import com.dorvelia.util.crypto.DES3Util;
import com.dorvelia.util.digest.MD5;
import com.dorvelia.util.digest.SHA256;

public class SampleEnvShared {

    private static final String SP_NAME = "sample_env";

    private static final String KEY_ARRAY = "env_list";

    private static String getSecretKey() {
        return SHA256.getMessageDigest(MD5.getMessageDigest("YOUR_SECRET_KEY"));
    }

    private static SharedPreferences getSharedPreferences() {
        return App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static Editor getEditor() {
        return getSharedPreferences().edit();
    }

    private static String getString(int resId) {
        return App.getContext().getResources().getString(resId);
    }

    private static String[] getDefaultArray() {
        String[] array = new String[]{
                getString(R.string.problem_simple_1),
                getString(R.string.problem_simple_2),
                getString(R.string.problem_simple_3),
                getString(R.string.problem_simple_4)
        };
        return array;
    }

    public static String[] getArray() {
        String[] array;
        try {
            // Parsed with String[].class, so the stored JSON must be an array of strings.
            array = ModelUtil.fromJson(DES3Util.decrypt(getSecretKey(), getSharedPreferences().getString(KEY_ARRAY, "")),
                    String[].class);
            // A stored empty array counts as missing, so [] reads back as the four defaults.
            if (array == null || array.length == 0) {
                array = getDefaultArray();
            }
        } catch (Exception e) {
            array = getDefaultArray();
        }
        return array;
    }

    /**
     * Null or empty input is ignored, so this cannot clear the stored array; once a value is
     * saved, the defaults come back only if decryption or parsing fails.
     */
    public static void setArray(String[] array) {
        if (array == null || array.length == 0) {
            return;
        }
        Editor editor = getEditor();
        try {
            editor.putString(KEY_ARRAY, DES3Util.encrypt(getSecretKey(), ModelUtil.toJson(array)));
        } catch (Exception e) {
        }
        // When encryption throws, nothing is put and commit leaves the previous value in place.
        editor.commit();
    }

}
