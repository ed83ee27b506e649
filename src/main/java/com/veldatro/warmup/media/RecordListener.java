/*
 * Callbacks from MusicRecorder's handler: start, each tick, and stop.
 */
package com.veldatro.warmup.media;

public interface RecordListener {
    public void onTimeUpdate(MusicRecorder recorder);

    public void onStop(MusicRecorder recorder);

    public void onStart(MusicRecorder recorder);
}
