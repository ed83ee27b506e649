/*
 * Plays a reply's audio once its download finishes, using one MediaPlayer kept on the row's
 * adapter. Any old player is released, and a new one is prepared from the file and started. The
 * adapter then records the playing reply's id and redraws its rows. On completion
 * OHRecordReplyCompletionListener calls the adapter's stopPlaying, and a load or download failure
 * shows a toast.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;

import com.lidroid.xutils.exception.HttpException;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.DialogDownloadCallback;

import java.io.File;
import java.io.FileInputStream;

class OHRecordReplyAudioCallback extends DialogDownloadCallback {
    final OHRecordReplyAdapter.ViewHolder holder;

    OHRecordReplyAudioCallback(OHRecordReplyAdapter.ViewHolder viewHolder, Context context) {
        super(context);
        this.holder = viewHolder;
    }

    @Override
    public void onDownloaded(File file) {
        try {
            // Releasing before replacing means only one player holds audio resources at a time.
            if (this.holder.adapter.player != null) {
                this.holder.adapter.player.release();
            }
            this.holder.adapter.player = new MediaPlayer();
            FileInputStream input = new FileInputStream(file);
            try {
                this.holder.adapter.player.setDataSource(input.getFD());
            } finally {
                // The stream can be closed once setDataSource has returned.
                input.close();
            }
            this.holder.adapter.player.setOnCompletionListener(new OHRecordReplyCompletionListener(this));
            this.holder.adapter.player.prepare();
            this.holder.adapter.player.start();
            // The id is set only after start succeeds, so a failed load never marks this reply as
            // playing.
            this.holder.adapter.playingId = this.holder.reply.getId();
            this.holder.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // After a failed load, the adapter is left with no player.
            if (this.holder.adapter.player != null) {
                this.holder.adapter.player.release();
            }
            this.holder.adapter.player = null;
            ToastHelper.getInstance(this.holder.adapter.context).show("音频文件加载失败");
        }
    }

    @Override
    public void onDownloadError(HttpException e) {
        ToastHelper.getInstance(this.holder.adapter.context)
                .show("\u97f3\u9891\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
    }
}
