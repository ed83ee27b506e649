// Stand-in for SnappyDB's entry point (com.snappydb.SnappyDB and its Builder): the real library's
// native part does not load in the JVM that Robolectric runs in. See DB.
package com.snappydb;

import android.content.Context;

import java.io.File;

public class SnappyDB {

    private SnappyDB() {
    }

    /** Opens the database "name" (default "snappydb") in "directory" (default the app's files). */
    public static class Builder {

        private String directory;
        private String name = "snappydb";

        public Builder(Context context) {
            directory = context.getFilesDir().getAbsolutePath();
        }

        public Builder directory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public DB build() throws SnappydbException {
            return DB.open(new File(directory, name).getAbsolutePath());
        }
    }
}
