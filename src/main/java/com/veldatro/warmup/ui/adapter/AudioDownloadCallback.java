/*
 * Plays a downloaded audio file for a diary row through the adapter's shared MediaPlayer and
 * records that row as playing; a load failure or a download failure each end in a toast.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;

import com.veldatro.warmup.ui.widget.ToastHelper;
import com.lidroid.xutils.exception.HttpException;

import net.DialogDownloadCallback;

import java.io.File;
import java.io.FileInputStream;

class AudioDownloadCallback extends DialogDownloadCallback {
  final DiaryRecordAdapter.ViewHolder holder;

  AudioDownloadCallback(DiaryRecordAdapter.ViewHolder holder, Context context) {
    super(context);
    this.holder = holder;
  }

  @Override
  public void onDownloaded(File file) {
    try {
      // Releases any earlier player so only one clip plays through the adapter at a time.
      if (holder.adapter.mediaPlayer != null) {
        holder.adapter.mediaPlayer.release();
      }
      holder.adapter.mediaPlayer = new MediaPlayer();
      FileInputStream in = new FileInputStream(file);
      try {
        holder.adapter.mediaPlayer.setDataSource(in.getFD());
      } finally {
        // Closing here is allowed once setDataSource holds the descriptor, and finally closes it
        // even if that call throws.
        in.close();
      }
      holder.adapter.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
      holder.adapter.mediaPlayer.prepare();
      holder.adapter.mediaPlayer.start();
      // Set only after start succeeds, then the whole list is redrawn to reflect the new playing
      // row.
      holder.adapter.playingId = holder.diary.getId();
      holder.adapter.notifyDataSetChanged();
    } catch (Exception e) {
      // Any failure drops the player so the adapter is not left holding a half-prepared one.
      if (holder.adapter.mediaPlayer != null) {
        holder.adapter.mediaPlayer.release();
      }
      holder.adapter.mediaPlayer = null;
      ToastHelper.getInstance(holder.adapter.context).show("音频文件加载失败");
    }
  }

  @Override
  public void onDownloadError(HttpException exception) {
    ToastHelper.getInstance(holder.adapter.context).show("音频文件下载失败，请检查网络");
  }
}
