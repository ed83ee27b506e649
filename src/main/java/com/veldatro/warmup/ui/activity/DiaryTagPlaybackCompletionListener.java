/*
 * MediaPlayer completion listener that resets the diary tag screen's playback state once a clip
 * finishes playing.
 */
package com.veldatro.warmup.ui.activity;

import android.media.MediaPlayer;

class DiaryTagPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
  final DiaryTagActivity activity;

  DiaryTagPlaybackCompletionListener(DiaryTagActivity activity) {
    this.activity = activity;
  }

  /**
   * Playback ends here without the user pressing anything.
   */
  @Override public void onCompletion(MediaPlayer mediaPlayer) {
    activity.stopPlayback();
  }
}
