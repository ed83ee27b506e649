/*
 * When a voice clip finishes, clears its play state by message id, resets playingPosition to -1 if
 * this clip held it, and redraws the list.
 */
package com.veldatro.warmup.ui.adapter;

import android.media.MediaPlayer;

class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
  final SessionContentAdapter.VoiceDownloadCallback parent;
  VoicePlaybackCompletionListener(SessionContentAdapter.VoiceDownloadCallback parent) {
    this.parent = parent;
  }
  @Override
  public void onCompletion(MediaPlayer src) {
    parent.adapter.playStates.remove(parent.adapter.getContent(parent.position).getId());
    // Compares positions so that a newer playback started at another row keeps its position.
    if (parent.adapter.playingPosition == parent.position) {
      parent.adapter.playingPosition = -1;
    }
    parent.adapter.notifyDataSetChanged();
  }
}
