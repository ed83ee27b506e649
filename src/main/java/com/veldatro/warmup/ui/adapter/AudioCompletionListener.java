/*
 * On the end of a clip, reaches the adapter through the callback's holder and asks it to stop
 * playback.
 */
package com.veldatro.warmup.ui.adapter;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
  final AudioDownloadCallback callback;

  AudioCompletionListener(AudioDownloadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    callback.holder.adapter.stopPlayback();
  }
}
