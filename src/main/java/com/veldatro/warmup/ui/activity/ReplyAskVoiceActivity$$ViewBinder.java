/*
 * Connects each widget field of ReplyAskVoiceActivity to its view in the given source and attaches
 * click listeners to the avatar and to the play, cancel and submit buttons. bind must run after
 * the layout holding these ids is in place, because findRequiredView is asked for every id, and
 * the description string is what the finder reports for an id it cannot find. unbind later nulls
 * the same eleven fields so the activity no longer holds its views.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class ReplyAskVoiceActivity$$ViewBinder<T extends ReplyAskVoiceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The avatar view is kept in a local because it is used twice: once cast into the field
        // and once to receive a click listener.
        view = finder.findRequiredView(source, R.id.reply_ask_voice_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
        target.ulaAvatar = finder.castView(view, R.id.reply_ask_voice_ula_avatar, "field 'ulaAvatar'");
        // The listener is built from this binder and the target; the description string above ties
        // this view to onBtnAvatarClick.
        view.setOnClickListener(new ReplyAskVoiceAvatarClickListener(this, target));
        // Views that need no listener are found and cast in a single expression, so no local is
        // kept for them.
        target.tvNickname = finder.castView((View) finder.findRequiredView(source, R.id.reply_ask_voice_tv_nickname, "field 'tvNickname'"), R.id.reply_ask_voice_tv_nickname, "field 'tvNickname'");
        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.reply_ask_voice_tv_time, "field 'tvTime'"), R.id.reply_ask_voice_tv_time, "field 'tvTime'");
        target.tvAgeRange = finder.castView((View) finder.findRequiredView(source, R.id.reply_ask_voice_tv_age_range, "field 'tvAgeRange'"), R.id.reply_ask_voice_tv_age_range, "field 'tvAgeRange'");
        target.tvRequire = finder.castView((View) finder.findRequiredView(source, R.id.reply_ask_voice_tv_require, "field 'tvRequire'"), R.id.reply_ask_voice_tv_require, "field 'tvRequire'");
        target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.reply_ask_voice_tv_content, "field 'tvContent'"), R.id.reply_ask_voice_tv_content, "field 'tvContent'");
        target.tvTimeBoard = finder.castView((View) finder.findRequiredView(source, R.id.reply_ask_voice_tv_time_board, "field 'tvTimeBoard'"), R.id.reply_ask_voice_tv_time_board, "field 'tvTimeBoard'");
        target.proBar = finder.castView((View) finder.findRequiredView(source, R.id.reply_ask_voice_pro_bar, "field 'proBar'"), R.id.reply_ask_voice_pro_bar, "field 'proBar'");
        // Play, cancel and submit follow the avatar pattern: field plus listener, described as
        // onBtnPlayClick, onBtnCancelClick and onBtnSubmitClick.
        view = finder.findRequiredView(source, R.id.reply_ask_voice_btn_play, "field 'btnPlay' and method 'onBtnPlayClick'");
        target.btnPlay = finder.castView(view, R.id.reply_ask_voice_btn_play, "field 'btnPlay'");
        view.setOnClickListener(new ReplyAskVoicePlayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.reply_ask_voice_btn_cancel, "field 'btnCancel' and method 'onBtnCancelClick'");
        target.btnCancel = finder.castView(view, R.id.reply_ask_voice_btn_cancel, "field 'btnCancel'");
        view.setOnClickListener(new ReplyAskVoiceCancelClickListener(this, target));
        view = finder.findRequiredView(source, R.id.reply_ask_voice_btn_submit, "field 'btnSubmit' and method 'onBtnSubmitClick'");
        target.btnSubmit = finder.castView(view, R.id.reply_ask_voice_btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new ReplyAskVoiceSubmitClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.ulaAvatar = null;
        target.tvNickname = null;
        target.tvTime = null;
        target.tvAgeRange = null;
        target.tvRequire = null;
        target.tvContent = null;
        target.tvTimeBoard = null;
        target.proBar = null;
        target.btnPlay = null;
        target.btnCancel = null;
        target.btnSubmit = null;
    }
}
