/*
 * Takes or gives up audio focus for the music stream and reports whether the system granted the
 * request.
 */
package com.veldatro.warmup.media;

import android.content.Context;
import android.media.AudioManager;

public class MediaUtils {

    /**
     * A true bMute asks for transient focus with no change listener, and false abandons it. Both
     * return true only on AUDIOFOCUS_REQUEST_GRANTED.
     */
    public static boolean muteAudioFocus(Context context, boolean bMute) {
        boolean granted = true;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (bMute) {
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                granted = false;
            }
        } else {
            int result = am.abandonAudioFocus(null);
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                granted = false;
            }
        }
        return granted;
    }
}
