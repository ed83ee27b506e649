/*
 * Prepares the cropped image for upload on a background thread. It first reads only the image
 * bounds. When either side exceeds 1024 pixels, it decodes a downsampled copy, rewrites the crop
 * file as JPEG and posts CreatePostEssayImageDoneTask, or CreatePostEssayImageFailedTask if
 * writing fails. Smaller images go straight to CreatePostEssayImageSmallTask. Each of those tasks
 * dismisses the shared dialog, so it stays up until one of them runs.
 */
package com.veldatro.warmup.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veldatro.warmup.ui.dialog.LoadingProgressDialog;
import com.veldatro.warmup.util.imgcrop.CropUtils;

import java.io.FileOutputStream;

import app.thread.MainThread;

/**
 * 在后台线程，压缩图片
 */
class CreatePostEssayImageCompressTask implements Runnable {

    final CreatePostEssayActivity activity;
    final LoadingProgressDialog dialog;

    CreatePostEssayImageCompressTask(CreatePostEssayActivity activity, LoadingProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth, outHeight and outMimeType without loading any
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(CropUtils.getCropImageFilePath(activity).getAbsolutePath(), options);
        if (options.outWidth > 1024 || options.outHeight > 1024) { // too big for upload
            if (options.outWidth > options.outHeight) {
                // The scale is the longer side divided by 1024 and truncated. A 3000x2000 image
                // gives 2 and is decoded at 1500x1000. A 1500x800 image gives 1, so it is only
                // re-encoded, not shrunk.
                options.inSampleSize = (int) (options.outWidth / 1024F);
            } else {
                options.inSampleSize = (int) (options.outHeight / 1024F);
            }
            if (options.inSampleSize <= 0) {
                options.inSampleSize = 1;
            }
            // 载入压缩后的图片
            options.inJustDecodeBounds = false;
            // If this decode returns null, the compress call below throws and the failure task is
            // posted.
            Bitmap zipped = BitmapFactory.decodeFile(CropUtils.getCropImageFilePath(activity).getAbsolutePath(), options);
            // 转换回文件
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(CropUtils.getCropImageFilePath(activity));
                // This overwrites the crop file in place, so the upload task reads the re-encoded
                // JPEG from the same path.
                zipped.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // 图片压缩转换完毕
                MainThread.post(new CreatePostEssayImageDoneTask(this, options));
            } catch (Exception ex) {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception ignored) {
                    }
                }
                MainThread.post(new CreatePostEssayImageFailedTask(this));
            }
            if (zipped != null) {
                zipped.recycle();
            }
        } else { // can be upload right now
            // image in good size
            MainThread.post(new CreatePostEssayImageSmallTask(this, options));
        }
    }
}
