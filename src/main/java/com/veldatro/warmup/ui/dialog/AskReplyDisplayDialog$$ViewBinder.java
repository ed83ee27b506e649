/*
 * Connects the reply dialog's layout views to its annotated fields and to five click handlers.
 * bind looks up each required view by id, casts the avatar, nickname, text and play views into
 * fields, and attaches debouncing listeners. Avatar and play each use one view for both field and
 * listener, and close, thank and chat are kept only as listeners. unbind clears just the four
 * stored fields.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class AskReplyDisplayDialog$$ViewBinder<T extends AskReplyDisplayDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View avatarView;
        avatarView = finder.findRequiredView(source, R.id.dialog_ask_reply_display_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
        target.ulaAvatar = finder.castView(avatarView, R.id.dialog_ask_reply_display_ula_avatar, "field 'ulaAvatar'");
        avatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnAvatarClick(p0);
            }
        });
        target.tvNickname = finder.castView((View) finder.findRequiredView(source, R.id.dialog_ask_reply_display_tv_nickname, "field 'tvNickname'"), R.id.dialog_ask_reply_display_tv_nickname, "field 'tvNickname'");
        target.tvTextContent = finder.castView((View) finder.findRequiredView(source, R.id.dialog_ask_reply_display_tv_text_content, "field 'tvTextContent'"), R.id.dialog_ask_reply_display_tv_text_content, "field 'tvTextContent'");
        View playView;
        // The play button is stored because the dialog changes its visibility and image, and it
        // also gets a listener, so both uses share this single lookup.
        playView = finder.findRequiredView(source, R.id.dialog_ask_reply_display_btn_play, "field 'btnPlay' and method 'onBtnPlayClick'");
        target.btnPlay = finder.castView(playView, R.id.dialog_ask_reply_display_btn_play, "field 'btnPlay'");
        // Debouncing means a fast double tap on play calls onBtnPlayClick once, so one tap cannot
        // both start and stop playback.
        playView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnPlayClick();
            }
        });
        View closeView;
        // Close, thank and chat are never referenced later by the dialog, so they are found only
        // to receive a listener and are not assigned to fields.
        closeView = finder.findRequiredView(source, R.id.dialog_ask_reply_display_btn_close, "method 'onBtnCloseClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCloseClick();
            }
        });
        View thankView;
        thankView = finder.findRequiredView(source, R.id.dialog_ask_reply_display_btn_thank, "method 'onBtnThankClick'");
        thankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnThankClick();
            }
        });
        View doChatView;
        doChatView = finder.findRequiredView(source, R.id.dialog_ask_reply_display_btn_do_chat, "method 'onBtnDoChatClick'");
        doChatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnDoChatClick();
            }
        });
    }

    /**
     * The listeners set in bind remain on the views; only the stored references are nulled here.
     */
    @Override
    public void unbind(T target) {
        target.ulaAvatar = null;
        target.tvNickname = null;
        target.tvTextContent = null;
        target.btnPlay = null;
    }
}
