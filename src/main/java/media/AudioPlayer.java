/*
 * Plays a local audio file with MediaPlayer and reports start, progress and stop to a
 * PlayerCallback through a Handler. start launches a thread that posts a progress message every
 * 200 ms while player is non-null. A MSG_STOP message from stop(), or PlayerCompletionListener
 * when playback ends, releases the player and sets it to null, which ends that thread and makes
 * the handler ignore later messages.
 */
package media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer {

	private static final int MSG_START = 0;
	private static final int MSG_PROGRESS = 1;
	private static final int MSG_STOP = 2;

	volatile MediaPlayer player;
	PlayerCallback listener;
	private Handler handler;

	public AudioPlayer() {
		// The handler runs its callbacks on the looper of the thread that builds this object, so
		// that thread needs a Looper.
		this.handler = new PlayerHandler(this);
		this.player = new MediaPlayer();
	}

	public void setDataSource(String path) throws IllegalArgumentException, SecurityException,
			IllegalStateException, IOException {
		// The stream is closed in finally whether or not setDataSource throws.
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

	public void prepareAsync() {
		player.prepareAsync();
	}


	public int getCurrentPosition() {
		return player.getCurrentPosition();
	}

	public int getDuration() {
		return player.getDuration();
	}

	synchronized public void start() {
		// Set before starting so that playing to the end calls onStop and releases the player.
		this.player.setOnCompletionListener(new PlayerCompletionListener(this));
		this.player.start();
		new ProgressThread().start();
		handler.sendEmptyMessage(MSG_START);
	}

	synchronized public void stop() {
		// Only posts a message; the player is stopped and released later on the handler's thread.
		handler.sendEmptyMessage(MSG_STOP);
	}


	private static class PlayerHandler extends Handler {

		private AudioPlayer owner;

		PlayerHandler(AudioPlayer owner) {
			this.owner = owner;
		}

		@Override
		public void handleMessage(Message msg) {
			if (owner.player != null) {
				switch (msg.what) {
					case MSG_START:
						if (owner.listener != null) owner.listener.onStart(owner);
						break;
					case MSG_PROGRESS:
						if (owner.listener != null) owner.listener.onProgress(owner);
						break;
					case MSG_STOP:
						if (owner.listener != null) owner.listener.onStop(owner);
						// Setting player to null afterwards ends the ProgressThread loop and turns
						// later messages into no-ops.
						owner.player.stop();
						owner.player.release();
						owner.player = null;
						break;
				}
			}
		}
	}


	// Posts a progress message every 200 ms while the player is alive
	private class ProgressThread extends Thread {

		@Override
		public void run() {

			while (AudioPlayer.this.player != null) {
				AudioPlayer.this.handler.sendEmptyMessage(MSG_PROGRESS);
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	public void setListener(PlayerCallback listener) {
		this.listener = listener;
	}
}
