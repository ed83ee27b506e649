/*
 * Events an AudioPlayer reports to its listener: start, periodic progress and stop.
 */
package media;

public interface PlayerCallback {
	void onStart(AudioPlayer audioPlayer);

	void onProgress(AudioPlayer audioPlayer);

	void onStop(AudioPlayer audioPlayer);
}
