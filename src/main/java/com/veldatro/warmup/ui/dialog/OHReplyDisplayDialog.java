/*
 * Shows one reply in a dialog: the author's avatar and nickname, either its text or a play button
 * for its voice clip, and a thank control tinted by the reply's thanked flag. The constructor
 * binds views through ButterKnife and fills them from the reply, which stays fixed for the
 * dialog's life. Voice playback runs through onBtnPlayClick and the shared player field, which
 * onDismiss stops and releases together with audio focus. Thanking goes through the API with a
 * callback object bound to this dialog. Tapping the avatar or the apply button closes the dialog
 * and opens the author's detail page.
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
import media.AudioFocus;
import com.veldatro.warmup.model.entity.ohask.OHAReply;
import net.ApiServices;
import net.DownloadManager;
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.widget.ThemeUtils;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import app.prefs.LoginSession;

public class OHReplyDisplayDialog extends Dialog implements DialogInterface.OnDismissListener, MediaPlayer.OnCompletionListener {

    @Bind(R.id.dialog_oh_reply_display_ula_avatar)
    protected UserLevelAvatar ulaAvatar;

    @Bind(R.id.dialog_oh_reply_display_tv_nickname)
    protected TextView tvNickname;

    @Bind(R.id.dialog_oh_reply_display_tv_text_content)
    protected TextView tvTextContent;

    @Bind(R.id.dialog_oh_reply_display_tv_do_thank)
    protected TextView tvDoThank;

    @Bind(R.id.dialog_oh_reply_display_btn_play)
    protected ImageView btnPlay;

    /**
     * Set once in the constructor; every handler reads the user, type, voice, id or thanked flag
     * from it.
     */
    final OHAReply reply;

    /**
     * Null means nothing is loaded. The play handler, the stop branch and onDismiss all treat null
     * as nothing to stop, and each sets it back to null after release so a released player is not
     * touched again.
     */
    MediaPlayer player;

    public OHReplyDisplayDialog(Context context, OHAReply reply) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_oh_reply_display);
        ButterKnife.bind(this);
        // Registered before any other setup so onDismiss runs on every close path, including
        // cancel and the buttons that call dismiss.
        setOnDismissListener(this);
        this.reply = reply;

        // reply.getUser() must be non-null here; onBtnAvatarClick later uses the same user's id.
        ulaAvatar.setUser(reply.getUser());
        tvNickname.setText(reply.getUser().getNickname());

        // At most one content view shows: text replies show tvTextContent, voice replies show
        // btnPlay, and any other type hides both.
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
            default:
                tvTextContent.setVisibility(View.GONE);
                btnPlay.setVisibility(View.GONE);
                break;
        }

        setThanked(reply.isThanked());
    }

    /**
     * Changes only the icon and text colour of tvDoThank. The thanked state itself lives in the
     * reply, which onBtnDoThankClick reads.
     */
    final void setThanked(boolean thanked) {
        if (thanked) {
            tvDoThank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_up_theme_18dp, 0, 0, 0);
            tvDoThank.setTextColor(getContext().getResources().getColor(R.color.theme));
        } else {
            tvDoThank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_up_grey600_18dp, 0, 0, 0);
            tvDoThank.setTextColor(ThemeUtils.getThemeColor(getContext(), android.R.attr.textColorSecondary));
        }
    }

    @OnClick({R.id.dialog_oh_reply_display_btn_apply, R.id.dialog_oh_reply_display_ula_avatar})
    protected void onBtnAvatarClick() {
        // Dismissed first so onDismiss stops any playing clip and drops audio focus before the
        // user page is started.
        dismiss();
        UserDetailActivity.start(getContext(), reply.getUser().getId());
    }

    @OnClick(R.id.dialog_oh_reply_display_btn_play)
    protected void onBtnPlayClick() {
        // Focus is requested on every tap, including a tap that stops playback; that branch gives
        // it back at its end.
        AudioFocus.setAudioFocus(getContext(), true);

        // With no player, the voice URL is handed to DownloadManager with a callback bound to this
        // dialog; nothing is started in this call.
        if (null == player) {
            DownloadManager.getInstance(getContext()).download(reply.getVoice().getUrl(), new AudioDownloadCallback(this, getContext()));
        } else {
            // A player that exists but is not playing is started and the icon switched to stop. A
            // playing one is stopped, released and cleared, so the next tap goes back to the
            // download branch.
            if (!player.isPlaying()) {
                btnPlay.setImageResource(R.drawable.diary_input_icon_btn_stop_image);
                player.start();
            } else {
                player.stop();
                player.release();
                player = null;
                btnPlay.setImageResource(R.drawable.diary_input_icon_btn_play_image);
                AudioFocus.setAudioFocus(getContext(), false);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only resets the icon; the player field is left set, so the next tap takes the start
        // branch instead of downloading again.
        btnPlay.setImageResource(R.drawable.diary_input_icon_btn_play_image);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Same teardown as the stop branch in onBtnPlayClick; focus is released even when nothing
        // was playing.
        if (null != player) {
            player.stop();
            player.release();
            player = null;
        }
        AudioFocus.setAudioFocus(getContext(), false);
    }

    @OnClick(R.id.dialog_oh_reply_display_btn_close)
    protected void onBtnCloseClick() {
        dismiss();
    }

    @OnClick(R.id.dialog_oh_reply_display_btn_do_thank)
    protected void onBtnDoThankClick() {
        // An already-thanked reply gets a toast and no request. Otherwise the login token and
        // reply id go to thankReply with a callback bound to this dialog.
        if (!reply.isThanked()) {
            ApiServices.ohAskApi.thankReply(LoginSession.getLoginToken(getContext()), reply.getId(), new OHReplyThankCallback(this, getContext()));
        } else {
            ToastHelper.getInstance(getContext()).show("您已经感谢过TA了");
        }
    }
}
