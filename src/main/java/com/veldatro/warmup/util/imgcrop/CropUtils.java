/*
 * Builds the path of a fixed-name JPEG file in a cache directory of the app, preferring the
 * external cache and falling back to internal storage. Every call made under the same storage
 * state returns the same file.
 */
package com.veldatro.warmup.util.imgcrop;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 裁剪图像时所用到的工具类
 * <p/>
 */
public final class CropUtils {

    private CropUtils() {
        /* hide */
    }

    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    private static File getDiskCacheDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            // 外部缓存目录不可用时退回到内部缓存目录
            return context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        } else {
            return context.getCacheDir();
        }
    }

    public static File getCropImageFilePath(Context context) {
        return new File(getDiskCacheDir(context), TEMP_PHOTO_FILE_NAME);
    }
}
