/*
 * Records microphone audio as 3GPP AMR-NB. Call setOutputFile and optionally setMaxDuration, then
 * prepare and start. The state runs from PREPARE to RECORDING on start, then to STOP through
 * stop() or the time limit, then to FINISH. A polling thread does the actual recorder.stop() and
 * refreshes the elapsed time. A Handler relays start, tick and stop to the RecordListener and
 * releases the recorder after the stop.
 */
package com.veldatro.warmup.media;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

@SuppressWarnings("static-access")
public class MusicRecorder {

    private static final int STATE_PREPARE          = 0;

    private static final int STATE_RECORDING        = 1;

    private static final int STATE_STOP             = 2;

    private static final int STATE_FINISH           = 3;

    private RecordListener   listener;
    /**
     * -1 means no limit; the polling thread checks the limit only when it is above 0.
     */
    private int              maxDuration            = -1;
    /**
     * volatile so a stop() from the caller's thread is seen by the polling thread.
     */
    private volatile int     currentState           = STATE_PREPARE;
    private Handler          handler                = new ListenerHandler(this);
    private MediaRecorder    recorder               = new MediaRecorder();

    private static final int MESSAGE_START          = 0;

    private static final int MESSAGE_TIME_UPDATE    = 1;

    private static final int MESSAGE_STOP           = 2;

    /**
     * stopTime is refreshed on each poll, so the length moves in steps of about 200 ms. For
     * example, a start at 1000 and a poll at 1600 give 600.
     */
    private long             startTime, stopTime;

    /**
     * Source, then format, then encoder is the order MediaRecorder requires. The output file must
     * be set after this and before prepare.
     */
    public MusicRecorder() {
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
    }

    /**
     * Sets both MediaRecorder's own limit and the poll check. With 60000, the first poll at or
     * past 60000 ms moves the state to STOP, and the next pass stops the recorder.
     */
    public void setMaxDuration(int maxDuration) {
        recorder.setMaxDuration(maxDuration);
        this.maxDuration = maxDuration;
    }

    public void setOutputFile(String path) {
        recorder.setOutputFile(path);
    }

    public void prepare() throws IllegalStateException, IOException {
        recorder.prepare();
    }

    public synchronized void start() {
        recorder.start();
        currentState = STATE_RECORDING;
        startTime = System.currentTimeMillis();
        // Both times start equal, so the length reads 0 until the first poll.
        stopTime = System.currentTimeMillis();
        new TimeThread().start();
        handler.sendEmptyMessage(MESSAGE_START);
    }

    /**
     * Only flips the state. recorder.stop() and onStop follow on the next poll, up to about 200 ms
     * later.
     */
    public void stop() {
        currentState = STATE_STOP;
    }

    public long getCurrentLength() {
        return stopTime - startTime;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }


    /* Class Define */

    private class TimeThread extends Thread {
        @Override
        public void run() {
            // The loop ends once the state reaches FINISH.
            while (currentState == STATE_RECORDING || currentState == STATE_STOP) {
                stopTime = System.currentTimeMillis();
                if (currentState == STATE_RECORDING) {
                    // The pass that hits the limit sends no tick; the following pass handles STOP.
                    if (maxDuration > 0 && getCurrentLength() >= maxDuration) {
                        currentState = STATE_STOP;
                    } else {
                        handler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                    }
                } else if (currentState == STATE_STOP) {
                    // A failing stop is ignored so that MESSAGE_STOP is still sent and the
                    // recorder still gets released.
                    try {
                        recorder.stop();
                    } catch (Exception e) {

                    }
                    handler.sendEmptyMessage(MESSAGE_STOP);
                    currentState = STATE_FINISH;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    private static class ListenerHandler extends Handler {

        private MusicRecorder recorder;

        public ListenerHandler(MusicRecorder recorder) {
            this.recorder = recorder;
        }

        @Override
        public void handleMessage(final Message msg) {
            if (recorder.listener != null) {
                switch (msg.what) {
                    case MESSAGE_START:
                        recorder.listener.onStart(recorder);
                        break;

                    case MESSAGE_TIME_UPDATE:
                        recorder.listener.onTimeUpdate(recorder);
                        break;

                    case MESSAGE_STOP:
                        recorder.listener.onStop(recorder);
                        // The recorder is released after the listener is told.
                        recorder.recorder.release();
                        break;
                }
            } else if (msg.what == MESSAGE_STOP) {
                recorder.recorder.release();
            }
        }
    }
}
