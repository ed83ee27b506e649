/*
 * Builds the app's file-system paths by string concatenation on two roots: the shared external
 * storage directory and the app's external cache directory, taken from App's context. The two
 * temp-file getters first create the media cache folder, so its parent directory exists before a
 * caller writes to the returned path.
 */
package com.veldatro.warmup.info;

import android.os.Environment;

import com.veldatro.warmup.app.App;

import java.io.File;

public class FileInfo {
    public static final String SUFFIX_DOWNLOAD_TEMP = ".downloadtmp";
    public static final String SUFFIX_MEDIA_TEMP = ".mediatmp";

    /**
     * Creates the whole missing directory chain only when the path is absent; the mkdirs result is
     * ignored, so a failure is not reported to the caller.
     */
    public static void mkdirs(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static String getExternalPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getCachePath() {
        return App.getContext().getExternalCacheDir().getAbsolutePath();
    }

    public static String getWarmUpPath() {
        return getExternalPath() + "/warmup";
    }

    public static String getDownloadPath() {
        return getWarmUpPath() + "/download";
    }

    public static String getDownloadCachePath() {
        return getCachePath() + "/download";
    }

    public static String getMediaCachePath() {
        return getCachePath() + "/media";
    }

    public static String getVoiceHelpTempFilePath() {
        mkdirs(getMediaCachePath());
        return getMediaCachePath() + "/voice_help" + SUFFIX_MEDIA_TEMP;
    }

    public static String getDiaryTempFilePath() {
        mkdirs(getMediaCachePath());
        return getMediaCachePath() + "/heart_diary" + SUFFIX_MEDIA_TEMP;
    }
}
