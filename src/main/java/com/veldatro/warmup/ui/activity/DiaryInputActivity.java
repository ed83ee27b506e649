/*
 * Records a voice diary entry of up to one minute over a backdrop of falling leaves. The play
 * button toggles an AudioRecorder: the first press prepares and starts it into a temp file, and a
 * second press stops it. RecordListener updates the button, timer and progress bar from the
 * recorder's callbacks. When recording stops and the activity is not being destroyed, it opens
 * DiaryTagActivity with the file path and the length in seconds, then finishes. The recorder field
 * is non-null only while a recording runs, and cancel, back and onDestroy each stop it through
 * that field.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.FullLayoutActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.io.IOException;

import media.AudioRecorder;
import media.RecorderCallback;
import app.util.FileUtils;

public class DiaryInputActivity extends FullLayoutActivity {

    @Bind(R.id.diary_input_anima_board)
    protected RelativeLayout animaBoard;
    @Bind(R.id.diary_input_btn_cancel)
    protected View btnCancel;
    @Bind(R.id.diary_input_btn_play)
    protected TextView btnPlay;
    @Bind(R.id.diary_input_pro_bar)
    protected ProgressBar proBar;
    @Bind(R.id.diary_input_tv_time_board)
    protected TextView tvTimeBoard;

    private AudioRecorder recorder;
    private String recordPath;
    /**
     * Set in onDestroy before the recorder is stopped, so a later onStop skips UI updates and
     * navigation.
     */
    private boolean destroyed;

    /**
     * Screen width in pixels, read once in onCreate and used as the horizontal range for leaf
     * paths.
     */
    private int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_input);
        ButterKnife.bind(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        spawnLeaves();
    }

    private void spawnLeaves() {
        // The eight leaves start at offsets of 0, 2000 and so on up to 14000 ms, so they enter one
        // after another rather than together.
        final int totalLeaf = 8;
        for (int i = 0; i < totalLeaf; ++i) {
            final ImageView leaf = new ImageView(this);
            leaf.setImageResource(R.drawable.diary_input_leaf);
            animaBoard.addView(leaf);
            animateLeaf(leaf, i * 2000);
        }
    }

    private void animateLeaf(View leaf, long startTime) {
        final AnimationSet set = new AnimationSet(false);

        // Each fall lasts between 8 and 18 seconds.
        final long dur = 8000 + (long) ((Math.random() * 10000));
        // A zero startTime becomes a random delay under 2 seconds. That covers the first leaf and
        // every restart.
        final long delayTime = startTime == 0 ? (long) (Math.random() * 2000) : startTime;

        // 旋转方向
        float angle = (float) (Math.random() * 360);
        // Start and end angles are equal, so this only gives the leaf one random orientation
        // rather than spinning it.
        RotateAnimation rotateAnima = new RotateAnimation(angle, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnima.setDuration(0);
        set.addAnimation(rotateAnima);

        // 移动方向
        float toxDelta = (float) (Math.random() * (screenWidth + 60) - 30);
        float toyDelta = (float) (Math.random() * (screenWidth + 200) - 100);
        TranslateAnimation translateAnima = new TranslateAnimation(
                Animation.ABSOLUTE, toxDelta, Animation.ABSOLUTE, toyDelta,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_PARENT, 1.1f);
        translateAnima.setDuration(dur);
        translateAnima.setStartOffset(delayTime);
        set.addAnimation(translateAnima);

        // When a fall ends, the listener restarts the same leaf with a fresh random path, so the
        // leaves keep looping.
        set.setAnimationListener(new LeafAnimationListener(leaf));

        leaf.startAnimation(set);
    }

    @OnClick(R.id.diary_input_btn_play)
    protected void onBtnPlayClick() {
        // A null recorder means idle, so this press starts recording; otherwise it stops the
        // current one.
        if (recorder == null) {
            try {
                recorder = new AudioRecorder();
                recorder.setMaxDuration(60000);
                recordPath = FileUtils.createVoiceTempFile(this);
                recorder.setOutputFile(recordPath);
                recorder.setListener(new RecordListener());
                recorder.prepare();
                recorder.start();
                // The button stays disabled until RecordListener.onStart enables it again, and
                // cancel is hidden while recording.
                btnPlay.setEnabled(false);
                btnCancel.setVisibility(View.INVISIBLE);
            } catch (IOException e) {
                // Drops the partly set-up recorder so the next press starts again from scratch.
                recorder = null;
                ToastHelper.getInstance(this).show("录音准备失败...");
            }
        } else {
            btnPlay.setEnabled(false);
            recorder.stop();
            recorder = null;
        }
    }

    @OnClick(R.id.diary_input_btn_cancel)
    protected void onBtnCancelClick() {
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // While recording, back stops the recording instead of leaving the screen.
        if (recorder != null) {
            btnPlay.setEnabled(false);
            recorder.stop();
            recorder = null;
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        super.onDestroy();
    }

    private class LeafAnimationListener implements Animation.AnimationListener {

        private View leafView;

        public LeafAnimationListener(View leafView) {
            this.leafView = leafView;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            DiaryInputActivity.this.animateLeaf(leafView, 0);
        }
    }

    private class RecordListener implements RecorderCallback {

        @Override
        public void onStart(AudioRecorder recorder) {
            btnPlay.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.diary_input_icon_btn_stop, 0, 0);
            btnPlay.setText(R.string.recording___);
            btnPlay.setEnabled(true);
        }

        @Override
        public void onProgress(AudioRecorder recorder) {
            tvTimeBoard.setText(formatTime(recorder.getElapsedTime()));
            // Progress is elapsed time over maximum duration as a percentage: 15000 of 60000 ms
            // gives 25.
            proBar.setProgress((int) (((float) recorder.getElapsedTime()) / recorder.getMaxDuration() * 100));
        }

        @Override
        public void onStop(AudioRecorder recorder) {
            // Clears the field here as well, so the activity reads as idle however the recording
            // stopped.
            DiaryInputActivity.this.recorder = null;
            if (destroyed)
                return;
            btnPlay.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.diary_input_icon_btn_recording, 0, 0);
            btnPlay.setText(R.string.click_to_recording);
            btnPlay.setEnabled(true);
            btnCancel.setVisibility(View.VISIBLE);
            proBar.setProgress(0);
            tvTimeBoard.setText("");
            Intent intent = new Intent(DiaryInputActivity.this, DiaryTagActivity.class);
            intent.putExtra("path", recordPath);
            // The length is in whole seconds, truncated, so 59500 ms gives 59.
            intent.putExtra("length", (int) (recorder.getElapsedTime() / 1000));
            // 跳转到标签页
            DiaryInputActivity.this.startActivity(intent);
            DiaryInputActivity.this.finish();
            overridePendingTransition(R.anim.mood_page_push_up_in, R.anim.mood_page_push_up_out);
        }
    }

    /**
     * Converts milliseconds to minutes and zero-padded seconds: 65000 gives "1:05" and 75000 gives
     * "1:15".
     */
    private String formatTime(long time) {
        long minute = (time / 1000) / 60;
        long sec = (time / 1000) % 60;
        if (sec < 10)
            return minute + ":0" + sec;
        return minute + ":" + sec;
    }
}
