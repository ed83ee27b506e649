/*
 * Records a voice diary of up to 60 seconds into a temporary file, while eight leaf images fall
 * repeatedly across the screen as decoration. The recorder field is non-null while a recording is
 * in progress. The play button starts and stops it, and Cancel and Back also stop it.
 * MusicRecordListener receives the recorder's callbacks: it updates the timer and progress bar,
 * and on stop opens DiaryTagActivity with the file path and the length in seconds. onDestroy swaps
 * in an empty listener before stopping, so no callback reaches a destroyed screen.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.info.FileInfo;
import com.veldatro.warmup.media.MusicRecorder;
import com.veldatro.warmup.media.RecordListener;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.IOException;

public class DiaryInputActivity extends ActionBarActivity {

    @ViewInject(R.id.diary_input_btn_play)
    private Button btnPlay;
    @ViewInject(R.id.diary_input_btn_cancel)
    private View btnCancel;
    @ViewInject(R.id.diary_input_tv_time_board)
    private TextView tvTimeBoard;
    @ViewInject(R.id.diary_input_pro_bar)
    private ProgressBar proBar;
    @ViewInject(R.id.diary_input_anima_board)
    private RelativeLayout animaBoard;

    /**
     * Null when idle. Every stop path nulls it right after calling stop().
     */
    private MusicRecorder recorder;
    /**
     * Read once in onCreate and used to spread the leaves' horizontal start and end positions.
     */
    private int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局
        setContentView(R.layout.old_activity_diary_input);
        // 注解注入
        ViewUtils.inject(this);
        // 获取宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // 设置动画
        startLeafAnimation();
    }

    /**
     * 飘叶子动画
     */
    private void startLeafAnimation() {
        // The first start offsets are 0, 2000, … 14000 ms. The leaf with n = 0 passes 0, so it
        // gets a random offset of 0 to 1999 ms instead.
        for (int n = 0; n < 8; n++) {
            // 创建实例
            ImageView leaf = new ImageView(this);
            leaf.setImageResource(R.drawable.leaf);
            // 添加到布局
            animaBoard.addView(leaf);
            // 启动动画
            playLeafAnimation(leaf, n * 2000);
        }
    }

    /**
     * Restarting on each end makes each leaf fall forever, each time with a new random path and
     * speed.
     */
    private class LeafAnimationListener implements Animation.AnimationListener {

        private View leaf;

        public LeafAnimationListener(View leaf) {
            this.leaf = leaf;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // 启动动画
            playLeafAnimation(leaf, 0);
        }
    }

    /**
     * 飘叶子动画
     */
    private void playLeafAnimation(View leaf, long startOffset) {
        // 动画集合
        AnimationSet animaSet = new AnimationSet(false);

        // 持续时间 8 - 18s
        long duration = (long) (Math.random() * 10000) + 8000;
        // 起始时间
        long offset = startOffset == 0 ? (long) (Math.random() * 2000) : startOffset;

        // 随机初始化角度
        float degrees = (float) (Math.random() * 360);

        // 旋转动画
        Animation rotate = new RotateAnimation(
                degrees,
                degrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // With equal from and to angles and zero duration, this rotation only holds the leaf at
        // one random tilt. AnimationSet(false) lets each child keep its own interpolator.
        rotate.setDuration(0);
        animaSet.addAnimation(rotate);

        // 随机起始x位置
        float fromXDelta = (float) (Math.random() * (screenWidth + 60) - 30);
        // 随机终止x位置
        float toXDelta = (float) (Math.random() * (screenWidth + 200) - 100);
        // 坐标移动
        Animation translate = new TranslateAnimation(
                Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE, toXDelta,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_PARENT, 1.1f
        );
        // Only the translation gets the duration and the offset. The fall runs from one leaf
        // height above its position down to 1.1 parent heights.
        translate.setDuration(duration);
        translate.setStartOffset(offset);
        animaSet.addAnimation(translate);

        // 动画过程监听
        animaSet.setAnimationListener(new LeafAnimationListener(leaf));

        // 开始动画
        leaf.startAnimation(animaSet);
    }

    private class MusicRecordListener implements RecordListener {
        @Override
        public void onStart(MusicRecorder recorder) {
            // Play was disabled when recording began. Enabling it again here lets the user tap to
            // stop.
            btnPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.diary_input_icon_btn_stop, 0, 0);
            btnPlay.setText(R.string.recording___);
            btnPlay.setEnabled(true);
        }

        @Override
        public void onTimeUpdate(MusicRecorder recorder) {
            tvTimeBoard.setText(getTimeFormat(recorder.getCurrentLength()));
            // Float division avoids an integer result of 0. For example, 30000 ms of 60000 gives
            // 50.
            proBar.setProgress((int) ((float) recorder.getCurrentLength() / recorder.getMaxDuration() * 100));
        }

        @Override
        public void onStop(MusicRecorder recorder) {
            // Clears the activity's field, which the parameter shadows, so this activity's later
            // stop paths see no active recording.
            DiaryInputActivity.this.recorder = null;
            btnPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.diary_input_icon_btn_recoding, 0, 0);
            btnPlay.setText(R.string.click_to_recording);
            btnPlay.setEnabled(true);
            btnCancel.setVisibility(View.VISIBLE);
            proBar.setProgress(0);
            tvTimeBoard.setText("");
            // 跳转到标签
            Intent intent = new Intent(DiaryInputActivity.this, DiaryTagActivity.class);
            intent.putExtra("path", FileInfo.getDiaryTempFilePath());
            // Converts milliseconds to whole seconds, rounding down. For example, 12800 ms is
            // passed as 12.
            intent.putExtra("length", (int) (recorder.getCurrentLength() / 1000));
            startActivity(intent);
            finish();
            // The transition override is applied after finish so that the tag page pushes up over
            // this one.
            overridePendingTransition(R.anim.diary_page_push_up_in, R.anim.diary_page_push_up_out);
        }
    }

    @OnClick(R.id.diary_input_btn_play)
    public void onBtnPlayClick(View v) {
        if (recorder == null) {
            try {
                // 初始化录音器
                recorder = new MusicRecorder();
                // The maximum is 60000 ms, and onTimeUpdate divides by it to get the progress
                // percentage.
                recorder.setMaxDuration(60000);
                recorder.setOutputFile(FileInfo.getDiaryTempFilePath());
                recorder.setListener(new MusicRecordListener());
                // 准备
                recorder.prepare();
                // 开始录制
                recorder.start();
                // 设置按钮属性
                btnPlay.setEnabled(false);
                // Play stays disabled until onStart enables it again. Cancel is hidden while
                // recording.
                btnCancel.setVisibility(View.INVISIBLE);
            } catch (IOException e) {
                // 清空资源
                recorder = null;
                // Resetting the recorder to null makes the next tap try a fresh prepare and start.
                ToastUtil.showMessage("录音准备失败...");
            }
        } else {
            // 阻止连续点击
            btnPlay.setEnabled(false);
            // 停止录制
            recorder.stop();
            // Play is disabled first to block a double tap. The onStop callback restores the
            // button state.
            recorder = null;
        }
    }

    @OnClick(R.id.diary_input_btn_cancel)
    public void onBtnCancelClick(View v) {
        if (recorder != null) {
            // 停止录制
            recorder.stop();
            recorder = null;
        }
        // Cancel stops any recording and then closes the screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        // While recording, Back only stops the recording. It leaves the screen only when idle.
        if (recorder != null) {
            // 阻止连续点击
            btnPlay.setEnabled(false);
            // 停止录制
            recorder.stop();
            recorder = null;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The empty listener is set before stop(), so the stop callback cannot start
        // DiaryTagActivity or touch views after destruction.
        if (recorder != null) {
            // 页面销毁时停止录制，不再回调页面
            recorder.setListener(new RecordListener() {
                @Override
                public void onStart(MusicRecorder recorder) {
                }

                @Override
                public void onTimeUpdate(MusicRecorder recorder) {
                }

                @Override
                public void onStop(MusicRecorder recorder) {
                }
            });
            recorder.stop();
            recorder = null;
        }
        super.onDestroy();
    }

    private String getTimeFormat(long totalLength) {
        // For example, 65000 ms gives 1 minute and 5 seconds, formatted as "1:05"; 0 gives "0:00".
        long minutes = totalLength / 1000 / 60;
        long seconds = totalLength / 1000 % 60;
        return seconds < 10 ? minutes + ":0" + seconds : minutes + ":" + seconds;
    }

}
