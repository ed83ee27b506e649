/*
 * Records microphone audio to an AMR-NB file and reports start, progress and stop to a
 * RecorderCallback through a Handler. The state moves from IDLE to RECORDING in start, to STOPPING
 * through stop() or when the elapsed time reaches maxDuration, and to STOPPED once RecordingThread
 * has stopped the recorder. That thread polls every 200 ms, refreshes currentTime and sends
 * progress messages; the handler calls the listener and releases the recorder on MSG_STOP.
 */
package media;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

public class AudioRecorder {


	private static final int STATE_IDLE = 0;
	private static final int STATE_RECORDING = 1;
	private static final int STATE_STOPPING = 2;
	private static final int STATE_STOPPED = 3;

	private static final int MSG_START = 0;
	private static final int MSG_PROGRESS = 1;
	private static final int MSG_STOP = 2;

	private RecorderCallback listener;
	private long startTime;
	private long currentTime;
	/**
	 * -1, or any value not above zero, means RecordingThread enforces no limit.
	 */
	private int maxDuration = -1;
	private volatile int state = STATE_IDLE;
	private Handler handler;
	private MediaRecorder recorder;

	public AudioRecorder() {
		this.handler = new RecorderHandler(this);
		this.recorder = new MediaRecorder();
		// MediaRecorder needs the source set before the output format, and the format before the
		// encoder.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//从麦克录制声音
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);//保存格式
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);//编码格式
	}

	/**
	 * Also kept in the field because RecordingThread checks the limit itself, in milliseconds.
	 */
	public void setMaxDuration(int max) {
		recorder.setMaxDuration(max);
		this.maxDuration = max;
	}

	public void setOutputFile(String path) {
		recorder.setOutputFile(path);
	}

	public void prepare() throws IllegalStateException, IOException {
		recorder.prepare();
	}

	synchronized public void start() {
		recorder.start();
		state = STATE_RECORDING;
		startTime = System.currentTimeMillis();
		currentTime = System.currentTimeMillis();
		new RecordingThread().start();
		handler.sendEmptyMessage(MSG_START);
	}

	/**
	 * Only flags the request; RecordingThread stops the recorder on its next poll, up to about 200
	 * ms later.
	 */
	public void stop() {
		state = STATE_STOPPING;
	}

	public long getElapsedTime() {
		// currentTime is refreshed only by RecordingThread, so this value advances in steps of
		// about 200 ms.
		return currentTime - startTime;
	}


	public long getMaxDuration() {
		return maxDuration;
	}


	private static class RecorderHandler extends Handler {

		private AudioRecorder owner;

		RecorderHandler(AudioRecorder owner) {
			this.owner = owner;
		}

		@Override
		public void handleMessage(Message msg) {
			if (owner.listener != null) {
				switch (msg.what) {
					case MSG_START:
						owner.listener.onStart(owner);
						break;
					case MSG_PROGRESS:
						owner.listener.onProgress(owner);
						break;
					case MSG_STOP:
						owner.listener.onStop(owner);
						break;
				}
			}
			if (msg.what == MSG_STOP) {
				// Released even when no listener is set.
				owner.recorder.release();
			}
		}
	}


	// Polls every 200 ms: reports progress, enforces the max duration and stops the recorder
	private class RecordingThread extends Thread {

		@Override
		public void run() {
			while (true) {
				if (AudioRecorder.this.state != STATE_RECORDING &&
						AudioRecorder.this.state != STATE_STOPPING) {
					break;
				}
				currentTime = System.currentTimeMillis();
				if (AudioRecorder.this.state == STATE_RECORDING) {
					// Example: with maxDuration 5000, the first poll at 5000 ms or more switches
					// to STOPPING without a progress message, and the next poll stops the
					// recorder.
					if (AudioRecorder.this.maxDuration > 0 &&
							AudioRecorder.this.getElapsedTime() >= AudioRecorder.this.maxDuration) {
						AudioRecorder.this.state = STATE_STOPPING;
					} else {
						AudioRecorder.this.handler.sendEmptyMessage(MSG_PROGRESS);
					}
				} else if (state == STATE_STOPPING) {
					// Exceptions from stop are ignored so MSG_STOP is still sent and the state
					// still reaches STOPPED.
					try {
						AudioRecorder.this.recorder.stop();
					} catch (Exception e) {
					}
					AudioRecorder.this.handler.sendEmptyMessage(MSG_STOP);
					// After STOPPED, the next poll breaks out of the loop and the thread ends.
					AudioRecorder.this.state = STATE_STOPPED;
				}
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
				}
			}
		}
	}


	public void setListener(RecorderCallback listener) {
		this.listener = listener;
	}
}
