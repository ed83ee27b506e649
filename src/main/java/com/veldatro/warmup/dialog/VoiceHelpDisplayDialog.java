/*
 * Plays a help voice clip through one play/stop button. The first tap downloads the clip through a
 * cached download, then creates, prepares and starts a MediaPlayer. A tap after playback has
 * finished starts it again, and a tap during playback stops and releases the player. The player
 * field is the shared state: null means nothing is loaded, and dismiss releases it and unmutes
 * audio focus.
 */
package com.veldatro.warmup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.http.DownloadUtil;
import com.veldatro.warmup.http.DownloadWithDialogListener;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.media.MediaUtil;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.exception.HttpException;

import java.io.File;

public class VoiceHelpDisplayDialog extends Dialog implements MediaPlayer.OnCompletionListener {

	/**
	 * Null until a download succeeds and preparation works. It is reset to null on stop, on a load
	 * failure and on dismiss, so the next tap downloads again.
	 */
	private MediaPlayer player;

	private String voiceUri;

	private ImageView imgAvatar;
	private TextView btnClose;
	private Button btnPlay;

	public VoiceHelpDisplayDialog(Context context, String voiceUri, String avatarUri) {
		super(context, R.style.Widget_WarmUp_Dialog);
		setContentView(R.layout.dialog_voice_help_display);

		this.voiceUri = voiceUri;

		// With an empty avatarUri the image view keeps what the layout defines; the value xiaonuan
		// selects a bundled drawable instead of loading a URI.
		if (!TextUtils.isEmpty(avatarUri)) {
			imgAvatar = (ImageView) findViewById(R.id.dialog_voice_help_display_img_avatar);
			if ("xiaonuan".equals(avatarUri)) {
				imgAvatar.setImageResource(R.drawable.icon_avatar_xiaonuan);
			} else {
				ImageUtil.display(imgAvatar, avatarUri);
			}
		}

		btnClose = (TextView) findViewById(R.id.dialog_voice_help_display_btn_close);
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		btnPlay = (Button) findViewById(R.id.dialog_voice_help_display_btn_play);
		btnPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBtnPlayClick();
			}
		});

		setCanceledOnTouchOutside(false);
	}

	/**
	 * Audio focus is muted on every tap, including the stop branch, which unmutes again at its
	 * end.
	 */
	private synchronized void onBtnPlayClick() {
		MediaUtil.muteAudioFocus(true);
		if (player == null) {
			// download and play the voice
			DownloadUtil.downloadCacheWithDialog(voiceUri, new DownloadWithDialogListener(getContext()) {

				@Override
				public void onSuccess(File file) {
					try {
						player = new MediaPlayer();
						player.setDataSource(file.getAbsolutePath());
						player.setOnCompletionListener(VoiceHelpDisplayDialog.this);
						player.prepare();
						player.start();

						btnPlay.setBackgroundResource(R.drawable.voice_help_display_dialog_icon_btn_stop_image);
					} catch (Exception e) {
						// setDataSource, prepare or start can throw after the player exists, so it
						// is released before being dropped.
						if (player != null) {
							player.release();
						}
						player = null;
						ToastUtil.showMessage("音频文件加载失败");
					}
				}

				@Override
				public void onFailure(HttpException error) {
					// player stays null, so the next tap retries the download.
					ToastUtil.showMessage("音频文件下载失败，请检查网络");
				}
			});
		} else if (!player.isPlaying()) {
			// play current voice again
			btnPlay.setBackgroundResource(R.drawable.voice_help_display_dialog_icon_btn_stop_image);
			// After completion the player stays prepared, and start plays the clip from the
			// beginning.
			player.start();
		} else {
			// stop playing
			player.stop();
			player.release();
			player = null;
			MediaUtil.muteAudioFocus(false);

			btnPlay.setBackgroundResource(R.drawable.voice_help_display_dialog_icon_btn_play_image);
		}
	}

	@Override
	public void dismiss() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
		// Unmuted even when playback never started.
		MediaUtil.muteAudioFocus(false);
		super.dismiss();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Only the icon is reset; the player is kept so the next tap replays without a download.
		btnPlay.setBackgroundResource(R.drawable.voice_help_display_dialog_icon_btn_play_image);
	}
}
