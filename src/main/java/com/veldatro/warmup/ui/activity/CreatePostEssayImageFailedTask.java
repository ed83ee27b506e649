/*
 * Posted when the resized image cannot be written. It dismisses the progress dialog and shows a
 * toast asking the user to try again.
 */
package com.veldatro.warmup.ui.activity;

import com.veldatro.warmup.ui.widget.ToastHelper;

class CreatePostEssayImageFailedTask implements Runnable {

    final CreatePostEssayImageCompressTask task;

    CreatePostEssayImageFailedTask(CreatePostEssayImageCompressTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // 发生意外，中止进度框，通知图片处理失败。
        task.dialog.dismiss();
        ToastHelper.getInstance(task.activity).show("图片读取失败，请重试");
    }
}
