/*
 * Wraps a MediaPlayer for playing a local file. The caller sets the source, prepares, then starts.
 * Start launches a thread that posts a tick about every 200 ms, and a Handler turns these into
 * PlayerListener calls on its own thread. The player field is nulled when playback completes or
 * when the handler processes a stop. That null ends the tick thread and makes the handler drop
 * later messages.
 */
package com.veldatro.warmup.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@SuppressWarnings("static-access")
public class MusicPlayer {

    private PlayerListener listener;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs MusicPlayer, so it
     * must be built on a looper thread, and listener calls run there.
     */
    private Handler handler = new ListenerHandler(this);
    /**
     * volatile so the tick thread sees the null written by completion or by the handler and leaves
     * its loop.
     */
    private volatile MediaPlayer player = new MediaPlayer();

    private static final int MESSAGE_START = 0;
    private static final int MESSAGE_TIME_UPDATE = 1;
    private static final int MESSAGE_STOP = 2;

    /* Play API */

    //设置数据源
    public void setDataSource(String path) throws IllegalArgumentException, SecurityException,
            IllegalStateException, IOException {
        // The caller may close the descriptor once setDataSource returns. The finally closes it
        // whether or not the call throws.
        FileInputStream fis = new FileInputStream(new File(path));
        try {
            player.setDataSource(fis.getFD());
        } finally {
            fis.close();
        }
    }

    public void prepare() throws IllegalStateException, IOException {
        player.prepare();
    }

    /**
     * No OnPreparedListener is registered here, so start must not run until the asynchronous
     * preparation has finished.
     */
    public void prepareAsync() {
        player.prepareAsync();
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public int getDuration() {
        return player.getDuration();
    }

    /**
     * The completion listener is set before playback begins, so a track that ends on its own still
     * reports onStop and releases the player.
     */
    public synchronized void start() {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public synchronized void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onStop(MusicPlayer.this);
                }
                // Release on completion happens whether or not a listener is set.
                player.release();
                player = null;
            }
        });
        player.start();
        new TimeThread().start();
        handler.sendEmptyMessage(MESSAGE_START);
    }

    public synchronized void stop() {
        // Only queues MESSAGE_STOP. The real stop and release happen when the handler processes
        // it.
        handler.sendEmptyMessage(MESSAGE_STOP);
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }


    /* Class Define */

    private class TimeThread extends Thread {
        @Override
        public void run() {
            while (player != null) {
                handler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                try {
                    // 200 ms gives about five time updates per second.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    private static class ListenerHandler extends Handler {

        private MusicPlayer player;

        public ListenerHandler(MusicPlayer player) {
            this.player = player;
        }

        @Override
        public void handleMessage(final Message msg) {
            // With no listener, a stop message stops and releases the player at once. With a
            // listener, the stop case below notifies first and then releases.
            if (msg.what == MESSAGE_STOP && player.listener == null && player.player != null) {
                player.player.stop();
                player.player.release();
                player.player = null;
                return;
            }
            if (player.listener != null) {
                // Drops messages that arrive after release, such as ticks queued before the player
                // was nulled.
                if (player.player == null) {
                    return;
                }
                switch (msg.what) {
                    case MESSAGE_START:
                        player.listener.onStart(player);
                        break;

                    case MESSAGE_TIME_UPDATE:
                        player.listener.onTimeUpdate(player);
                        break;

                    case MESSAGE_STOP:
                        player.listener.onStop(player);
                        player.player.stop();
                        player.player.release();
                        player.player = null;
                        break;
                }
            }
        }
    }
}
