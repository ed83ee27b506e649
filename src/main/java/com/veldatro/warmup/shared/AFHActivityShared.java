/*
 * Remembers which items the current user has read, as boolean flags in a preferences file named
 * with the user's uid, so each uid gets its own file; for uid 42 the file is afh_activity_42.
 */
package com.veldatro.warmup.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.veldatro.warmup.app.App;

public class AFHActivityShared {

    private static final String SP_NAME = "afh_activity";

    private static SharedPreferences getSharedPreferences() {
        return App.getContext().getSharedPreferences(SP_NAME + "_" + UserShared.getUid(), Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

    /**
     * Ids that were never marked report false.
     */
    public static boolean isRead(String id) {
        return getSharedPreferences().getBoolean(id, false);
    }

    public static void markRead(String id) {
        Editor editor = getEditor();
        editor.putBoolean(id, true);
        editor.commit();
    }

}
