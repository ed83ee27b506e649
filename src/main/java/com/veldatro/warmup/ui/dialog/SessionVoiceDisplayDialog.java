/*
 * Lets the user preview a voice file at a local path and then send or discard it. Play taps toggle
 * a single MediaPlayer held in player, which the send path and onDismiss also stop and release.
 * Audio focus is taken on each play tap and given back on stop or dismiss. Sending hands the path
 * to a SendListener set through setSendListener and leaves the dialog open.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import media.AudioFocus;
import com.veldatro.warmup.ui.widget.ToastHelper;

public class SessionVoiceDisplayDialog extends Dialog implements DialogInterface.OnDismissListener, MediaPlayer.OnCompletionListener {

    @Bind(R.id.dialog_session_voice_display_btn_play)
    protected View btnPlay;

    /**
     * Path given at construction; it is both the player's data source and the value passed to the
     * send listener.
     */
    private String voicePath;

    /**
     * Null whenever no clip is loaded; every teardown releases it before clearing it.
     */
    private MediaPlayer player;

    private SendListener sendListener;

    public SessionVoiceDisplayDialog(Context context, final String voicePath) {
        super(context, R.style.AppDialog_Transparent);
        setContentView(R.layout.dialog_session_voice_display);
        ButterKnife.bind(this);
        this.voicePath = voicePath;
        setOnDismissListener(this);
        // The back key cannot close it; the cancel button is the way out.
        setCancelable(false);
    }

    @OnClick(R.id.dialog_session_voice_display_btn_play)
    protected void onBtnPlayClick() {
        AudioFocus.setAudioFocus(getContext(), true);

        // The first tap builds the player synchronously: set the source, register completion,
        // prepare, then start. Any exception, such as an unreadable file, releases the partly
        // built player, resets it to null and shows a toast, so the next tap tries again from
        // scratch.
        if (null == player) {
            try {
                player = new MediaPlayer();
                player.setDataSource(voicePath);
                player.setOnCompletionListener(this);
                player.prepare();
                player.start();
                btnPlay.setBackgroundResource(R.drawable.session_voice_display_dialog_btn_stop_image);
            } catch (Exception e) {
                if (null != player) {
                    player.release();
                }
                player = null;
                ToastHelper.getInstance(getContext()).show("音频文件加载失败");
            }
        } else {
            // A player that is loaded but not playing is started again. A playing one is stopped
            // and released, so the tap after that loads the file anew.
            if (!player.isPlaying()) {
                btnPlay.setBackgroundResource(R.drawable.session_voice_display_dialog_btn_stop_image);
                player.start();
            } else {
                player.stop();
                player.release();
                player = null;
                btnPlay.setBackgroundResource(R.drawable.session_voice_display_dialog_btn_play_image);
                AudioFocus.setAudioFocus(getContext(), false);
            }
        }
    }

    @OnClick(R.id.dialog_session_voice_display_btn_cancel)
    protected void onBtnCancelClick() {
        dismiss();
    }

    @OnClick(R.id.dialog_session_voice_display_btn_send)
    protected void onBtnSendClick() {
        // Playback is stopped and the icon reset before notifying. The dialog is not dismissed,
        // and with no listener set the tap only stops playback.
        if (null != player) {
            player.stop();
            player.release();
            player = null;
            btnPlay.setBackgroundResource(R.drawable.session_voice_display_dialog_btn_play_image);
        }
        if (null != sendListener) {
            sendListener.onSend(voicePath);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the icon resets; the player is kept, so the next tap starts it again without
        // preparing.
        btnPlay.setBackgroundResource(R.drawable.session_voice_display_dialog_btn_play_image);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on any dismiss, releasing the player and audio focus.
        if (null != player) {
            player.stop();
            player.release();
            player = null;
        }
        AudioFocus.setAudioFocus(getContext(), false);
    }

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    public interface SendListener {

        void onSend(String path);

    }
}
