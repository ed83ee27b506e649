/*
 * Shows one reply to a help request, either as text or as a playable voice clip, with the
 * replier's avatar and nickname. The constructor binds the views and chooses which content view to
 * show from the reply type. The MediaPlayer field is shared across the play handler, onCompletion
 * and onDismiss, and audio focus is taken on play and dropped on stop or dismiss. Thanking and
 * starting a chat send API calls whose results go to callback objects given this dialog.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ohask.OHAReply;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.veldatro.warmup.ui.widget.ToastHelper;
import media.AudioFocus;
import com.veldatro.warmup.model.api.client.ApiClient;
import net.ApiServices;
import net.DownloadManager;
import app.prefs.LoginSession;
import listener.UserProfileClickListener;

/**
 * 求助回复内容显示对话框
 */
public class AskReplyDisplayDialog extends Dialog implements DialogInterface.OnDismissListener, MediaPlayer.OnCompletionListener {

    @Bind(R.id.dialog_ask_reply_display_ula_avatar)
    protected UserLevelAvatar ulaAvatar;

    @Bind(R.id.dialog_ask_reply_display_tv_nickname)
    protected TextView tvNickname;

    @Bind(R.id.dialog_ask_reply_display_tv_text_content)
    protected TextView tvTextContent;

    @Bind(R.id.dialog_ask_reply_display_btn_play)
    protected ImageView btnPlay;

    OHAReply reply;
    MediaPlayer      player;

    public AskReplyDisplayDialog(Context context, OHAReply reply) {
        super(context, R.style.AppDialog);

        setContentView(R.layout.dialog_ask_reply_display);
        ButterKnife.bind(this);
        // Registering itself as dismiss listener means onDismiss runs on every way the dialog
        // closes, so any playing clip is stopped.
        setOnDismissListener(this);

        this.reply = reply;
        ulaAvatar.setUser(reply.getUser());
        tvNickname.setText(reply.getUser().getNickname());

        // A text reply shows the text and hides play, and a voice reply does the reverse.
        switch (reply.getType()) {
            case text:
                tvTextContent.setText(reply.getText());
                tvTextContent.setVisibility(View.VISIBLE);
                btnPlay.setVisibility(View.GONE);
                break;
            case voice:
                tvTextContent.setVisibility(View.GONE);
                btnPlay.setVisibility(View.VISIBLE);
                break;
            // Any other type hides both content views, leaving only the header and buttons.
            default:
                tvTextContent.setVisibility(View.GONE);
                btnPlay.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.dialog_ask_reply_display_ula_avatar)
    protected void onBtnAvatarClick(View avatar) {
        new UserProfileClickListener(getContext(), reply.getUser().getId()).onClick(avatar);
        dismiss();
    }

    @OnClick(R.id.dialog_ask_reply_display_btn_play)
    protected void onBtnPlayClick() {
        // Focus is requested on every tap, including the tap that stops playback, which drops it
        // again a few lines later.
        AudioFocus.setAudioFocus(getContext(), true);
        if (this.player == null) {
            // With no player yet, the voice file is downloaded and AudioLoadCallback, holding this
            // dialog, handles the result.
            DownloadManager.getInstance(getContext()).download(reply.getVoice().getUrl(), new AudioLoadCallback(this, getContext()));
        } else if (!player.isPlaying()) {
            btnPlay.setImageResource(R.drawable.diary_input_icon_btn_stop_image);
            this.player.start();
        } else {
            // The player is released and nulled rather than paused, so the next tap goes back to
            // the download branch.
            this.player.stop();
            this.player.release();
            this.player = null;
            btnPlay.setImageResource(R.drawable.diary_input_icon_btn_play_image);
            AudioFocus.setAudioFocus(getContext(), false);
        }
    }

    /**
     * Only the icon is reset; the player is kept, so the next tap takes the restart branch, and
     * audio focus stays held until stop or dismiss.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        btnPlay.setImageResource(R.drawable.diary_input_icon_btn_play_image);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (null != this.player) {
            this.player.stop();
            this.player.release();
            this.player = null;
        }
        // Focus is released on every dismiss, even if playback never started.
        AudioFocus.setAudioFocus(getContext(), false);
    }

    @OnClick(R.id.dialog_ask_reply_display_btn_close)
    protected void onBtnCloseClick() {
        dismiss();
    }

    @OnClick(R.id.dialog_ask_reply_display_btn_thank)
    protected void onBtnThankClick() {
        // A reply already thanked gets a toast saying so and the dialog closes, without sending a
        // request.
        if (!reply.isThanked()) {
            ApiServices.ohAskApi.thankReply(LoginSession.getLoginToken(getContext()), reply.getId(), new ThankCallback(this, getContext()));
        } else {
            ToastHelper.getInstance(getContext()).show("您已经感谢过TA了");
            dismiss();
        }
    }

    @OnClick(R.id.dialog_ask_reply_display_btn_do_chat)
    protected void onBtnDoChatClick() {
        // The reply id identifies the source of the conversation, and DoChatCallback receives the
        // outcome; the dialog stays open here.
        ApiClient.openhelp.createConversationFromReply(LoginSession.getLoginToken(getContext()), reply.getId(), "", new DoChatCallback(this, getContext()));
    }
}
