/*
 * Callbacks from MusicPlayer's handler: start, each tick, and stop.
 */
package com.veldatro.warmup.media;

public interface PlayerListener {

    public void onTimeUpdate(MusicPlayer player);

    public void onStop(MusicPlayer player);

    public void onStart(MusicPlayer player);
}
