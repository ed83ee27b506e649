/*
 * Subclasses the shared util provider only to choose which file it serves. The crop file is a
 * fixed name in the app's private files directory, and CONTENT_URI is the address that file is
 * served under.
 */
package com.veldatro.warmup.imgcrop;

import android.net.Uri;

import java.io.File;

/**
 * 没有外部存储时, 相机通过此 ContentProvider 把照片写入旧设置页裁剪的临时文件 (getFilesDir() 下的 {@link Config#TEMP_PHOTO_FILE_NAME})
 */
public class InternalStorageContentProvider extends com.veldatro.warmup.util.imgcrop.InternalStorageContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.veldatro.warmup.imgcrop/");

    @Override
    protected File getCropImageFile() {
        // Resolved against getFilesDir() on each call, so the file sits in internal storage and
        // needs no external storage.
        return new File(getContext().getFilesDir(), Config.TEMP_PHOTO_FILE_NAME);
    }
}
