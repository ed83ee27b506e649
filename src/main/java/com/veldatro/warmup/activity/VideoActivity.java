/*
 * Plays a video bundled as a raw resource and finishes the activity when playback completes. A
 * touch on the video pauses it and shows an info board with elapsed and total time. Only the play
 * button hides the board and resumes playback. onPause stores the position and pauses, while
 * onResume only seeks back, so after returning the video stays paused until play is pressed. Share
 * buttons and activity results are passed to UMVideoShareKit.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.umeng.UMVideoShareKit;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnTouch;

public class VideoActivity extends ActionBarActivity {

	@ViewInject(R.id.video_view)
	private VideoView videoView;
	@ViewInject(R.id.video_info_board)
	private View infoBoard;
	@ViewInject(R.id.video_time_board)
	private TextView timeBoard;

	private UMVideoShareKit umKit;

	/**
	 * Playback position in milliseconds, saved in onPause and restored by seekTo in onResume; 0
	 * starts from the beginning.
	 */
	private int videoCurrentPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		ViewUtils.inject(this);

		videoView.setOnCompletionListener(new VideoViewCompletionListener());

		// Builds an android.resource URI from the package name and raw resource id so VideoView
		// can open the bundled file.
		String path = "android.resource://" + getPackageName() + "/" + R.raw.world_war_i;
		videoView.setVideoPath(path);
		videoView.start();

		umKit = new UMVideoShareKit(this);
	}

	@Override
	protected void onPause() {
		videoCurrentPosition = videoView.getCurrentPosition();
		pauseVideo();
		super.onPause();
	}

	@Override
	protected void onResume() {
		videoView.seekTo(videoCurrentPosition);
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes each result to the share kit's authorize callback before the default handling.
		umKit.authorizeCallBack(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void pauseVideo() {
		videoView.pause();
		timeBoard.setText(getTimeFormat(videoView.getCurrentPosition()) + " / "
		        + getTimeFormat(videoView.getDuration()));
		infoBoard.setVisibility(View.VISIBLE);
	}

	private void resumeVideo() {
		infoBoard.setVisibility(View.GONE);
		videoView.start();
	}

	/**
	 * Converts milliseconds to minutes:seconds with seconds padded to two digits and no hour
	 * field, e.g. 125000 gives 2 and 5, so 2:05, and 3725000 gives 62:05.
	 */
	private String getTimeFormat(int time) {
		int minute = time / 1000 / 60;
		int secend = time / 1000 % 60;
		if (secend < 10) {
			return minute + ":0" + secend;
		} else {
			return minute + ":" + secend;
		}
	}

	@OnTouch(R.id.video_view)
	public boolean onVideoViewTouch(View view, MotionEvent motionEvent) {
		if (videoView.isPlaying()) {
			pauseVideo();
		}
		// Returns true to consume every touch; a touch while already paused does nothing.
		return true;
	}

	@OnClick(R.id.video_btn_shaer_on_weibo)
	public void onBtnShareOnWeiBoClick(View view) {
		umKit.shareToWeibo();
	}

	@OnClick(R.id.video_btn_shaer_to_wechat)
	public void onBtnShareToWeChatClick(View view) {
		umKit.shareToWechat();
	}

	@OnClick(R.id.video_btn_play)
	public void onBtnPlayClick(View view) {
		resumeVideo();
	}

	private class VideoViewCompletionListener implements MediaPlayer.OnCompletionListener {
		@Override
		public void onCompletion(MediaPlayer mp) {
			VideoActivity.this.finish();
		}
	}
}
