/*
 * Plays a downloaded voice file for a row of AskReplyRecordAdapter through the one MediaPlayer
 * held by the adapter, recording the playing reply's id in playingId. It also serves as that
 * player's completion listener, which asks the adapter to stop playback. Both the download and
 * completion paths end with notifyDataSetChanged so rows can redraw their play state.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;

import com.veldatro.warmup.ui.widget.ToastHelper;

import java.io.File;
import java.io.FileInputStream;

import net.FileDownloadCallback;

/**
 * The downloaded voice of a row of AskReplyRecordAdapter: played, that row showing the stop icon
 * until it ends.
 */
class ReplyVoiceDownloadCallback extends FileDownloadCallback implements MediaPlayer.OnCompletionListener {
    final AskReplyRecordAdapter.ViewHolder holder;
    final Context context;

    ReplyVoiceDownloadCallback(AskReplyRecordAdapter.ViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onDownloaded(File file) {
        AskReplyRecordAdapter adapter = holder.adapter();
        try {
            // Releasing any earlier player first means a new tap replaces the old voice instead of
            // playing over it.
            if (adapter.player != null) {
                adapter.player.release();
            }
            adapter.player = new MediaPlayer();
            // The stream is closed by try-with-resources once setDataSource has taken its
            // descriptor.
            try (FileInputStream in = new FileInputStream(file)) {
                adapter.player.setDataSource(in.getFD());
            }
            adapter.player.setOnCompletionListener(this);
            adapter.player.prepare();
            adapter.player.start();
            // playingId is set only after start succeeds; a failure above leaves it unchanged.
            adapter.playingId = holder.reply.getId();
        } catch (Exception e) {
            if (adapter.player != null) {
                adapter.player.release();
            }
            adapter.player = null;
            ToastHelper.getInstance(context).show("音频文件加载失败");
        }
        // Runs after both success and failure so the rows reflect the current player state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        holder.adapter().stopPlayback();
        holder.adapter().notifyDataSetChanged();
    }
}
