/*
 * Records a voice message of up to one minute into a temporary file, lets the user play it back,
 * and uploads it as a help request. currentState decides what the play, cancel and back actions
 * do: in the recording state they start or stop the MusicRecorder, and in the playing state they
 * start or stop the MusicPlayer. The listener inner classes receive start, time and stop events,
 * redraw the controls through updateView and clear the recorder or player field on stop. A
 * recording shorter than five seconds is rejected and the state stays recording. A longer one
 * moves the activity to the playing state, where submit becomes enabled.
 */
package com.veldatro.warmup.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.HelpSuccessDialog;
import com.veldatro.warmup.dialog.SimpleMessageDialog;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.FileInfo;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.media.MusicPlayer;
import com.veldatro.warmup.media.MusicRecorder;
import com.veldatro.warmup.media.PlayerListener;
import com.veldatro.warmup.media.RecordListener;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.http.Header;

public class VoiceHelpActivity extends ActionBarActivity {
    /**
     * Display modes passed to updateView; they are separate from currentState, which only holds
     * STATE_RECORDING or STATE_PLAYING.
     */
    private static final int UPDATE_PREPARE = 0;
    private static final int UPDATE_RECORDING = 1;
    private static final int UPDATE_FINISH = 2;
    private static final int UPDATE_PLAYING = 3;

    private static final int STATE_RECORDING = 0;
    private static final int STATE_PLAYING = 1;

    @ViewInject(R.id.voice_help_img_background)
    private ImageView imgBackground;
    @ViewInject(R.id.voice_help_btn_play)
    private Button btnPlay;
    @ViewInject(R.id.voice_help_pro_bar)
    private ProgressBar proBar;
    @ViewInject(R.id.voice_help_tv_time_board)
    private TextView tvTimeBoard;
    @ViewInject(R.id.voice_help_btn_submit)
    private TextView btnSubmit;
    @ViewInject(R.id.voice_help_btn_cancel)
    private TextView btnCancel;

    private MusicRecorder recorder;
    private MusicPlayer player;
    /**
     * Starts in recording mode; it switches to playing only after an accepted recording in
     * MusicRecordListener.onStop, and back through cancel or back.
     */
    private int currentState = STATE_RECORDING;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_help);
        ViewUtils.inject(this);
    }

    @Override
    protected synchronized void onDestroy() {
        // Detaches each listener before stopping so the stop cannot reach callbacks that update
        // the views or state of the destroyed activity, then drops the reference.
        if (recorder != null) {
            recorder.setListener(null);
            recorder.stop();
            recorder = null;
        }
        if (player != null) {
            player.setListener(null);
            player.stop();
            player = null;
        }
        super.onDestroy();
    }

    /**
     * Sets the background, button enablement, and play button icon and label for one display mode.
     * Cancel and submit are disabled while recording or playing, and submit is enabled only in
     * UPDATE_FINISH, after an accepted recording.
     */
    private synchronized void updateView(int what) {
        switch (what) {
            case UPDATE_PREPARE:
                imgBackground.setImageResource(R.drawable.voice_help_background);
                btnCancel.setEnabled(true);
                btnSubmit.setEnabled(false);
                btnPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.voice_help_icon_btn_recording_image, 0, 0);
                btnPlay.setText(R.string.click_to_recording);
                // The time board is cleared here and in UPDATE_FINISH, while the recording and
                // playing modes leave it to the onTimeUpdate callbacks.
                tvTimeBoard.setText("");
                break;
            case UPDATE_RECORDING:
                imgBackground.setImageResource(R.drawable.voice_help_background_fuzzy);
                btnCancel.setEnabled(false);
                btnSubmit.setEnabled(false);
                btnPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.voice_help_icon_btn_stop_image, 0, 0);
                btnPlay.setText("录音中...");
                break;
            case UPDATE_FINISH:
                imgBackground.setImageResource(R.drawable.voice_help_background);
                btnCancel.setEnabled(true);
                btnSubmit.setEnabled(true);
                btnPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.voice_help_icon_btn_play_image, 0, 0);
                btnPlay.setText(R.string.click_to_play_voice_help);

                tvTimeBoard.setText("");
                break;
            case UPDATE_PLAYING:
                imgBackground.setImageResource(R.drawable.voice_help_background);
                btnCancel.setEnabled(false);
                btnSubmit.setEnabled(false);
                btnPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.voice_help_icon_btn_stop_image, 0, 0);
                btnPlay.setText("语音播放中...");
                break;
        }
    }

    @OnClick(R.id.voice_help_btn_play)
    public synchronized void onBtnPlayClick(View view) {
        // The same button starts or stops. A null recorder or player means idle, so one is created
        // and started; otherwise the running one is stopped and the listener's onStop redraws the
        // view.
        switch (currentState) {
            case STATE_RECORDING:
                if (recorder == null) {
                    try {
                        recorder = new MusicRecorder();
                        // Caps recording at 60000 ms, one minute; the recording progress bar is
                        // scaled against this value.
                        recorder.setMaxDuration(1 * 60 * 1000);
                        recorder.setOutputFile(FileInfo.getVoiceHelpTempFilePath());
                        recorder.setListener(new MusicRecordListener());
                        recorder.prepare();
                        recorder.start();
                    } catch (IOException e) {
                        // Clears the half-built recorder so the next click retries from scratch,
                        // and resets the controls.
                        recorder = null;
                        ToastUtil.showMessage("录音准备失败...");
                        updateView(UPDATE_PREPARE);
                    }
                } else {
                    recorder.stop();
                    recorder = null;
                }
                break;
            case STATE_PLAYING:
                if (player == null) {
                    try {
                        player = new MusicPlayer();
                        player.setDataSource(FileInfo.getVoiceHelpTempFilePath());
                        player.setListener(new MusicPlayerListener());
                        player.prepare();
                        player.start();
                    } catch (IOException e) {
                        player = null;
                        ToastUtil.showMessage("录音播放失败...");
                        updateView(UPDATE_FINISH);
                    }
                } else {
                    player.stop();
                    player = null;
                }
                break;
        }
    }

    @OnClick(R.id.voice_help_btn_cancel)
    public synchronized void onBtnCancelClick(View view) {
        // Cancel is disabled during recording and playback, so it only acts when idle. In the
        // recording state it leaves the activity, and in the playing state it discards the clip by
        // returning to the recording controls.
        switch (currentState) {
            case STATE_RECORDING:
                finish();
                break;
            case STATE_PLAYING:
                currentState = STATE_RECORDING;
                updateView(UPDATE_PREPARE);
                break;
        }
    }

    @Override
    public synchronized void onBackPressed() {
        // Back first stops any running recording or playback. Only an idle press leaves the
        // playing state or, in the recording state, finishes the activity.
        switch (currentState) {
            case STATE_RECORDING:
                if (recorder == null) {
                    finish();
                } else {
                    recorder.stop();
                    recorder = null;
                }
                break;
            case STATE_PLAYING:
                if (player == null) {
                    currentState = STATE_RECORDING;
                    updateView(UPDATE_PREPARE);
                } else {
                    player.stop();
                    player = null;
                }
                break;
        }
    }

    /**
     * Formats milliseconds as minutes:seconds with zero-padded seconds, e.g. 65000 gives 1 and 5,
     * so 1:05.
     */
    private String getTimeFormat(long time) {
        long minute = (time / 1000) / 60;
        long secend = (time / 1000) % 60;
        if (secend < 10) {
            return minute + ":0" + secend;
        } else {
            return minute + ":" + secend;
        }
    }

    @OnClick(R.id.voice_help_btn_submit)
    public void onBtnSubmitClick(View view) {
        // Uploads the file last written by the recorder; submit is only enabled after an accepted
        // recording.
        submitVoiceAfhelpAsyncTask(FileInfo.getVoiceHelpTempFilePath());
    }

    private void submitVoiceAfhelpAsyncTask(String voicePath) {
        RequestParams params = new RequestParams();
        params.put("type", "VoiceForHelp");
        try {
            File voiceHelpFile = new File(voicePath);
            // Attaching the file throws FileNotFoundException when it does not exist, in which
            // case the user is told to retry and no request is sent.
            params.put("voice", voiceHelpFile);
        } catch (FileNotFoundException exception) {
            ToastUtil.showMessage("文件生成失败，请重试");
            return;
        }
        String url = NetworkInfo.SERVICE_URL_API + "/v2/conserve/afhelp/";
        // Posts the type and voice file with the user's auth header; the onHandleSuccess callback
        // shows a HelpSuccessDialog over this activity.
        HttpUtil.post(url, UserShared.getAuthHeader(), params, new HttpWithDialogListener(this) {
            @Override
            public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                HelpSuccessDialog dialog = new HelpSuccessDialog(VoiceHelpActivity.this);
                dialog.show();
                return true;
            }
        });
    }

    private class MusicRecordListener implements RecordListener {

        @Override
        public void onStart(MusicRecorder recorder) {
            updateView(UPDATE_RECORDING);
            proBar.setMax(100);
            proBar.setProgress(0);
        }

        @Override
        public void onTimeUpdate(MusicRecorder recorder) {
            tvTimeBoard.setText(getTimeFormat(recorder.getCurrentLength()));
            // Progress is a percent of the one-minute cap: 30000 ms of 60000 gives 0.5 times 100,
            // so 50. The float cast keeps the division from truncating to 0.
            proBar.setProgress((int) (recorder.getCurrentLength() / (float) recorder.getMaxDuration() * 100));
        }

        @Override
        public void onStop(MusicRecorder recorder) {
            // Clips under 5000 ms show a too-short dialog and return to the prepare controls while
            // the state stays recording; longer ones move to the playing state.
            if (recorder.getCurrentLength() < 5 * 1000) {
                SimpleMessageDialog dialog = new SimpleMessageDialog(VoiceHelpActivity.this);
                dialog.setMessage(R.string.recording_time_too_short_tip);
                dialog.setCloseButtonText(R.string.i_know);
                dialog.show();
                updateView(UPDATE_PREPARE);
            } else {
                updateView(UPDATE_FINISH);
                currentState = STATE_PLAYING;
            }
            proBar.setProgress(0);
            // Clearing the field makes the next play click create a new recorder instead of
            // stopping this one.
            VoiceHelpActivity.this.recorder = null;
        }
    }

    private class MusicPlayerListener implements PlayerListener {

        @Override
        public void onStart(MusicPlayer player) {
            updateView(UPDATE_PLAYING);
            // Unlike recording, the bar is scaled in milliseconds: max is the clip duration, and
            // onTimeUpdate sets the current position directly.
            proBar.setMax(player.getDuration());
            proBar.setProgress(0);
        }

        @Override
        public void onTimeUpdate(MusicPlayer player) {
            tvTimeBoard.setText(getTimeFormat(player.getCurrentPosition()));
            proBar.setProgress(player.getCurrentPosition());
        }

        @Override
        public void onStop(MusicPlayer player) {
            // Returns to the finished controls while currentState stays playing, so the play
            // button replays the same clip.
            updateView(UPDATE_FINISH);
            proBar.setProgress(0);
            VoiceHelpActivity.this.player = null;
        }
    }
}
