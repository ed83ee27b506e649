/*
 * Takes or releases transient audio focus on the music stream through the system AudioManager, and
 * reports whether the system granted the change.
 */
package com.veldatro.warmup.media;

import android.content.Context;
import android.media.AudioManager;

import com.veldatro.warmup.app.App;

public class MediaUtil {

    /**
     * A true argument requests transient focus and false abandons it; both calls pass a null
     * listener, and the method returns true only when the result equals
     * AUDIOFOCUS_REQUEST_GRANTED.
     */
    public static boolean muteAudioFocus(boolean bMute) {
        boolean granted = false;
        AudioManager am = (AudioManager) App.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (bMute) {
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
                granted = true;
            else
                granted = false;
        } else {
            int result = am.abandonAudioFocus(null);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
                granted = true;
            else
                granted = false;
        }
        return granted;
    }
}
