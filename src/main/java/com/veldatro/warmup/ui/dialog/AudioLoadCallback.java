/*
 * Download callback for the voice of AskReplyDisplayDialog's reply. When the file arrives it plays
 * it through a new MediaPlayer stored in dialog.player, with the dialog as completion listener,
 * and switches the play button to the stop image. A failure while loading releases and clears the
 * player; a download failure only shows a toast.
 */
package com.veldatro.warmup.ui.dialog;

import android.content.Context;
import android.media.MediaPlayer;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.io.File;
import java.io.FileInputStream;

import net.DialogDownloadCallback;
import com.lidroid.xutils.exception.HttpException;

/**
 * The downloaded voice of AskReplyDisplayDialog's reply: played, the button showing stop.
 */
class AudioLoadCallback extends DialogDownloadCallback {
    final AskReplyDisplayDialog dialog;

    AudioLoadCallback(AskReplyDisplayDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public void onDownloaded(File file) {
        try {
            dialog.player = new MediaPlayer();
            FileInputStream in = new FileInputStream(file);
            try {
                dialog.player.setDataSource(in.getFD());
            } finally {
                // The stream is closed in finally, after setDataSource has taken its file
                // descriptor, whether or not that call failed.
                in.close();
            }
            dialog.player.setOnCompletionListener(dialog);
            // prepare is synchronous, so start follows only once the file is ready.
            dialog.player.prepare();
            dialog.player.start();
            // The button changes only after start succeeds; a failure leaves it as it was.
            dialog.btnPlay.setImageResource(R.drawable.diary_input_icon_btn_stop_image);
        } catch (Exception e) {
            // Releasing before dropping the reference frees the player's native resources.
            if (dialog.player != null) {
                dialog.player.release();
            }
            dialog.player = null;
            ToastHelper.getInstance(dialog.getContext()).show("音频文件加载失败");
        }
    }

    @Override
    public void onDownloadError(HttpException e) {
        ToastHelper.getInstance(dialog.getContext()).show("音频文件下载失败，请检查网络");
    }
}
