/*
 * Runs when MediaPlayer finishes playback: notifies the owner's listener through onStop, then
 * releases the player and sets it to null, which ends the progress thread.
 */
package media;

import android.media.MediaPlayer;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
	final AudioPlayer owner;

	PlayerCompletionListener(AudioPlayer owner) {
		this.owner = owner;
	}

	@Override
	synchronized public void onCompletion(MediaPlayer mp) {
		if (owner.listener != null) {
			owner.listener.onStop(owner);
		}
		owner.player.release();
		owner.player = null;
	}
}
