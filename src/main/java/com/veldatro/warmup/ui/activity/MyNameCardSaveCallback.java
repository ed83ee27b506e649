/*
 * Turns the three outcomes of an ImageSaver save into feedback on MyNameCardActivity: no external
 * storage, a written file, or a failure.
 */
package com.veldatro.warmup.ui.activity;

import app.util.ImageSaver;

import com.veldatro.warmup.ui.dialog.LoadingProgressDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.io.File;

/**
 * Reports the result of saving the name card; every outcome dismisses the loading dialog first,
 * then shows a toast.
 */
class MyNameCardSaveCallback implements ImageSaver.SaveCallback {

    final MyNameCardActivity activity;
    /**
     * The dialog shown while the save runs; this callback only closes it and does not create or
     * show it.
     */
    final LoadingProgressDialog dialog;

    MyNameCardSaveCallback(MyNameCardActivity activity, LoadingProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Reached when no external storage is found, so no file was written and there is nothing to
     * report but the toast.
     */
    @Override
    public void onUnavailable() {
        dialog.dismiss();
        ToastHelper.getInstance(activity).show("没有发现扩展存储，无法保存图片");
    }

    @Override
    public void onSuccess(File file) {
        dialog.dismiss();
        ToastHelper.getInstance(activity).show("名片已经保存到系统相册中了");
    }

    @Override
    public void onError(Throwable error) {
        dialog.dismiss();
        ToastHelper.getInstance(activity).show("名片保存失败，请重试");
    }
}
