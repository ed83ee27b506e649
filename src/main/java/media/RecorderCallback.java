/*
 * Events an AudioRecorder reports from its handler: start, progress every 200 ms and stop.
 */
package media;

public interface RecorderCallback {
	void onStart(AudioRecorder audioRecorder);

	void onProgress(AudioRecorder audioRecorder);

	void onStop(AudioRecorder audioRecorder);
}
