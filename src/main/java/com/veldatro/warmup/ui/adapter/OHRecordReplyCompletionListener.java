/*
 * When a downloaded reply finishes playing, tells the reply row's adapter to stop playing. The
 * adapter is reached through the audio callback that created this listener.
 */
package com.veldatro.warmup.ui.adapter;

import android.media.MediaPlayer;

class OHRecordReplyCompletionListener implements MediaPlayer.OnCompletionListener {
    final OHRecordReplyAudioCallback audioCallback;

    OHRecordReplyCompletionListener(OHRecordReplyAudioCallback audioCallback) {
        this.audioCallback = audioCallback;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.audioCallback.holder.adapter.stopPlaying();
    }
}
