/*
 * Lets the user answer a question by voice: it shows the asker and the question, records a take of
 * up to one minute, plays it back, then uploads the file and posts a voice reply. Two kinds of
 * state drive the screen: mode chooses whether the play button records or plays, and the recorder
 * and player fields, non-null only while in use, decide whether a tap starts or stops. The
 * recorder and player callbacks, not the click handlers, move the UI to its next state, so
 * stopping only changes the screen through onStop. Submitting starts an upload whose callback is
 * handed this activity.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import json.GsonProvider;
import app.util.FormatUtils;
import app.util.FileUtils;
import app.prefs.LoginSession;
import media.AudioPlayer;
import media.AudioRecorder;
import media.PlayerCallback;
import media.RecorderCallback;
import net.ApiServices;
import com.veldatro.warmup.model.entity.ohreply.OHRAsk;
import com.veldatro.warmup.model.entity.ohreply.OHRReply;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.ui.dialog.MessageDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.veldatro.warmup.ui.widget.UserViewHelper;

import java.io.File;
import java.io.IOException;

import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

/**
 * 语音回答
 */
public class ReplyAskVoiceActivity extends ActionBarActivity {

    /**
     * Modes say what the play button does; the STATE_ values are only passed to showState and are
     * never stored.
     */
    private static final int MODE_RECORD = 0;
    private static final int MODE_PLAY = 1;

    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_PLAY_READY = 2;
    private static final int STATE_PLAYING = 3;

    @Bind(R.id.reply_ask_voice_ula_avatar) protected UserLevelAvatar ulaAvatar;
    @Bind(R.id.reply_ask_voice_tv_nickname) protected TextView tvNickname;
    @Bind(R.id.reply_ask_voice_tv_time) protected TextView tvTime;
    @Bind(R.id.reply_ask_voice_tv_age_range) protected TextView tvAgeRange;
    @Bind(R.id.reply_ask_voice_tv_require) protected TextView tvRequire;
    @Bind(R.id.reply_ask_voice_tv_content) protected TextView tvContent;
    @Bind(R.id.reply_ask_voice_tv_time_board) protected TextView tvTimeBoard;
    @Bind(R.id.reply_ask_voice_pro_bar) protected ProgressBar proBar;
    @Bind(R.id.reply_ask_voice_btn_play) protected TextView btnPlay;
    @Bind(R.id.reply_ask_voice_btn_cancel) protected TextView btnCancel;
    @Bind(R.id.reply_ask_voice_btn_submit) protected TextView btnSubmit;

    /**
     * Parsed once in onCreate and used by the avatar click, sendReply and finishWithAskId.
     */
    private OHRAsk ask;

    /**
     * Becomes MODE_PLAY only in RecordListener.onStop after a long enough take, and returns to
     * MODE_RECORD through cancel or back.
     */
    private int mode = MODE_RECORD;
    private AudioRecorder recorder;
    private AudioPlayer player;
    /**
     * Set to a fresh temp file each time recording starts; playback and upload both read the
     * latest value.
     */
    private String filePath;
    /**
     * Time of the last accepted play-button tap, used to drop taps that come too quickly.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reply_ask_voice);
        ButterKnife.bind(this);

        // Callers must put the question as JSON under the "ask" extra; the lines below dereference
        // it and its user straight away.
        ask = GsonProvider.gson.fromJson(getIntent().getStringExtra("ask"), OHRAsk.class);

        ulaAvatar.setUser(ask.getUser());
        tvNickname.setText(ask.getUser().getNickname());
        tvTime.setText(FormatUtils.timeAgo(ask.getCreateAt()));
        UserViewHelper.setSexTagAndAge(ask.getUser(), tvAgeRange);

        tvRequire.setText(ask.getRequire());
        tvContent.setText(ask.getText());
    }

    @Override
    protected void onDestroy() {
        // The listener is cleared before stop so that any callback stop fires has no listener to
        // run against this finishing screen.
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

    @OnClick(R.id.reply_ask_voice_ula_avatar)
    protected void onBtnAvatarClick() {
        UserDetailActivity.start(this, ask.getUser().getId());
    }

    /**
     * Only changes visibility, icon and text, never mode; the recording and playing states leave
     * tvTimeBoard alone because the progress callbacks keep writing to it.
     */
    private void showState(int state) {
        switch (state) {
            case STATE_IDLE:
                btnCancel.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.INVISIBLE);
                btnPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.diary_input_icon_btn_recording, 0, 0);
                btnPlay.setText(R.string.click_to_recording);
                tvTimeBoard.setText("");
                break;
            case STATE_RECORDING:
                btnCancel.setVisibility(View.INVISIBLE);
                btnSubmit.setVisibility(View.INVISIBLE);
                btnPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.diary_input_icon_btn_stop, 0, 0);
                btnPlay.setText("录音中...");
                break;
            case STATE_PLAY_READY:
                btnCancel.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                btnPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.diary_input_icon_btn_play, 0, 0);
                btnPlay.setText(R.string.click_to_play_voice_help);
                tvTimeBoard.setText("");
                break;
            case STATE_PLAYING:
                btnCancel.setVisibility(View.INVISIBLE);
                btnSubmit.setVisibility(View.INVISIBLE);
                btnPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.diary_input_icon_btn_stop, 0, 0);
                btnPlay.setText("语音播放中...");
                break;
        }
    }

    @OnClick(R.id.reply_ask_voice_btn_play)
    public void onBtnPlayClick(View v) {
        // Taps within 500 ms of the last accepted one are ignored, e.g. taps at t and t+300 ms
        // keep only the first; lastClickTime moves only on accepted taps.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            switch (mode) {
                case MODE_RECORD:
                    // With no recorder the tap starts recording; otherwise it stops it. The
                    // onStop callback decides the next state.
                    if (recorder == null) {
                        try {
                            recorder = new AudioRecorder();
                            // 60000 ms cap, which RecordListener.onProgress also uses to turn
                            // elapsed time into a percentage.
                            recorder.setMaxDuration(1000 * 60); // millseconds
                            filePath = FileUtils.createVoiceTempFile(this);
                            recorder.setOutputFile(filePath);
                            recorder.setListener(new RecordListener());
                            // If prepare or start throws IOException, the recorder is dropped and
                            // the idle state is shown, while mode stays MODE_RECORD.
                            recorder.prepare();
                            recorder.start();
                        } catch (IOException e) {
                            recorder = null;
                            ToastHelper.getInstance(this).show("录音准备失败...");
                            showState(STATE_IDLE);
                        }
                    } else {
                        recorder.stop();
                        recorder = null;
                    }

                    break;
                case MODE_PLAY:
                    // Same start/stop toggle as recording, reading the file from the latest take.
                    if (player == null) {
                        try {
                            player = new AudioPlayer();
                            player.setDataSource(filePath);
                            player.setListener(new PlaybackListener());
                            player.prepare();
                            player.start();
                        } catch (IOException e) {
                            player = null;
                            ToastHelper.getInstance(this).show("录音播放失败...");
                            showState(STATE_PLAY_READY);
                        }
                    } else {
                        player.stop();
                        player = null;
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.reply_ask_voice_btn_cancel)
    public void onBtnCancelClick(View v) {
        // In record mode cancel leaves the screen; in play mode it discards the take by going back
        // to record mode, without deleting the file here.
        switch (mode) {
            case MODE_RECORD:
                finish();
                break;
            case MODE_PLAY:
                mode = MODE_RECORD;
                showState(STATE_IDLE);
                break;
            default:break;
        }
    }

    @Override
    public void onBackPressed() {
        switch (mode) {
            case MODE_RECORD:
                if (recorder == null) {
                    finish();

                } else {
                    recorder.stop();
                    recorder = null;
                }
                break;
            case MODE_PLAY:
                if (player == null) {
                    mode = MODE_RECORD;
                    showState(STATE_IDLE);

                } else {
                    player.stop();
                    player = null;
                }
                break;
            default:
                break;
        }
    }

    private class RecordListener implements RecorderCallback {

        @Override
        public void onStart(AudioRecorder recorder) {
            showState(STATE_RECORDING);
            // Recording progress is shown as a percentage of the maximum duration.
            proBar.setMax(100);
            proBar.setProgress(0);
        }

        @Override
        public void onProgress(AudioRecorder recorder) {
            tvTimeBoard.setText(formatDuration(recorder.getElapsedTime()));
            // The float cast keeps the fraction from truncating to 0: 15000 ms of 60000 gives 0.25
            // × 100 = 25.
            proBar.setProgress((int) (((float) recorder.getElapsedTime() / recorder.getMaxDuration()) * 100));
        }

        @Override
        public void onStop(AudioRecorder recorder) {
            // Takes under 5000 ms are rejected with a dialog and mode stays MODE_RECORD, e.g. 4200
            // ms is refused and 5000 ms is kept.
            if (recorder.getElapsedTime() < 5000) {
                MessageDialog dialog = new MessageDialog(ReplyAskVoiceActivity.this);
                dialog.setMessage(R.string.recording_time_too_short_tip);
                dialog.setCloseButtonText(R.string.i_know);
                dialog.show();

                showState(STATE_IDLE);

            } else {
                showState(STATE_PLAY_READY);
                mode = MODE_PLAY;
            }

            proBar.setProgress(0);
            // The parameter shadows the field, so the outer reference is cleared explicitly; this
            // also covers stops not started by a tap.
            ReplyAskVoiceActivity.this.recorder = null;
        }

    }

    private class PlaybackListener implements PlayerCallback {

        @Override
        public void onStart(AudioPlayer audioPlayer) {
            showState(STATE_PLAYING);
            // Here the bar's maximum is the track duration, so positions are set unscaled, unlike
            // the recording percentage.
            proBar.setMax(audioPlayer.getDuration());
            proBar.setProgress(0);
        }

        @Override
        public void onProgress(AudioPlayer audioPlayer) {
            tvTimeBoard.setText(formatDuration(audioPlayer.getCurrentPosition()));
            proBar.setProgress(audioPlayer.getCurrentPosition());
        }

        @Override
        public void onStop(AudioPlayer audioPlayer) {
            showState(STATE_PLAY_READY);
            proBar.setProgress(0);
            // Cleared so the next tap creates a new player and plays from the start.
            player = null;
        }

    }

    /**
     * Formats milliseconds as m:ss, e.g. 65000 gives 1 and 5, so "1:05"; 600000 gives "10:00";
     * minutes are never wrapped into hours.
     */
    private String formatDuration(long duration) {
        long m = duration / 1000 / 60;
        long s = (duration / 1000) % 60;
        return s < 10 ? m + ":0" + s : m + ":" + s;
    }

    @OnClick(R.id.reply_ask_voice_btn_submit)
    public void onBtnSubmitClick(View v) {
        // Uploads the latest take; the submit button is only made visible in the play-ready state.
        uploadVoice(filePath);
    }

    private void uploadVoice(String filePath) {
        String token = LoginSession.getLoginToken(this);
        // The file goes up with the format string "amr" and a generic binary MIME type; the
        // callback receives this activity.
        ApiServices.mediaApi.uploadVoice(
                token,
                new TypedString("amr"),
                new TypedFile("application/octet-stream", new File(filePath)),
                new ReplyAskVoiceUploadCallback(this, this)
        );
    }

    void sendReply(String voiceUri) {
        String token = LoginSession.getLoginToken(this);
        // Text is passed as null because a voice reply carries only voiceUri.
        ApiServices.ohReplyApi.createReply(
                token,
                ask.getId(),
                OHRReply.Type.voice,
                null,
                voiceUri,
                new ReplyAskVoiceReplyCallback(this, this)
        );
    }

    final void finishWithAskId() {
        // Returns the answered question's id under "askId" with RESULT_OK, so the launching screen
        // can tell which question was answered.
        Intent data = new Intent();
        data.putExtra("askId", ask.getId());
        setResult(RESULT_OK, data);
        finish();
    }

}
