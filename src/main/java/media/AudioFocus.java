/*
 * Requests or abandons transient audio focus for the music stream and returns true only when the
 * system answers AUDIOFOCUS_REQUEST_GRANTED.
 */
package media;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocus {


	/**
	 * 设置音频焦点
	 *
	 * @param context
	 * @param gain    true获取焦点，false释放焦点
	 */
	public static boolean setAudioFocus(Context context, boolean gain) {
		AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		if (gain) {//获取音频焦点
			// With a null listener the app is not notified of later focus changes.
			int result = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				return true;
			} else {
				return false;
			}
		} else {//释放音频焦点
			if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.abandonAudioFocus(null)) {
				return true;
			} else {
				return false;
			}
		}
	}


}
