/*
 * Posted after a successful resize. It dismisses the progress dialog, then uploads the rewritten
 * crop file with the MIME type the decoder recorded in the shared options.
 */
package com.veldatro.warmup.ui.activity;

import android.graphics.BitmapFactory;

import com.veldatro.warmup.util.imgcrop.CropUtils;

class CreatePostEssayImageDoneTask implements Runnable {

    final CreatePostEssayImageCompressTask task;

    final BitmapFactory.Options options;

    CreatePostEssayImageDoneTask(CreatePostEssayImageCompressTask task,  BitmapFactory.Options options) {
        this.task = task;
        this.options = options;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        // 上传裁切后的图片
        task.activity.uploadImage(options.outMimeType, CropUtils.getCropImageFilePath(task.activity));
    }
}
