/*
 * Posted when the crop image is at most 1024 pixels on each side. It dismisses the dialog and
 * uploads the unchanged crop file with the MIME type from the bounds-only decode.
 */
package com.veldatro.warmup.ui.activity;

import android.graphics.BitmapFactory;

import com.veldatro.warmup.util.imgcrop.CropUtils;

class CreatePostEssayImageSmallTask implements Runnable {

    final CreatePostEssayImageCompressTask task;

    final BitmapFactory.Options options;

    CreatePostEssayImageSmallTask(CreatePostEssayImageCompressTask task,  BitmapFactory.Options options) {
        this.task = task;
        this.options = options;
    }

    @Override
    public void run() {
        // image in good size
        task.dialog.dismiss();
        // 上传裁切后的图片
        task.activity.uploadImage(options.outMimeType, CropUtils.getCropImageFilePath(task.activity));
    }
}
