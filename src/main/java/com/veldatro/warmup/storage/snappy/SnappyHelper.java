/*
 * Opens one SnappyDB named "snappy" in the db folder under the app cache directory on first use,
 * or again once the stored handle is closed, and returns the shared handle.
 */
package com.veldatro.warmup.storage.snappy;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.SnappyDB;
import com.snappydb.SnappydbException;

import app.util.FileUtils;

public final class SnappyHelper {

    private static volatile DB db;

    private SnappyHelper() {
    }

    public static DB with(Context context) throws SnappydbException {
        if (db == null || !db.isOpen()) {
            synchronized (SnappyHelper.class) {
                // Checked again under the class lock so that two threads which both saw a null or
                // closed handle build only one database.
                if (db == null || !db.isOpen()) {
                    db = new SnappyDB.Builder(context).directory(FileUtils.getCacheDirectory(context).getAbsolutePath() + "/db").name("snappy").build();
                }
            }
        }
        return db;
    }

}
