/*
 * Connects ReplyAskTextActivity's avatar, five text labels and reply input to views found by id.
 * It attaches debouncing click listeners that call the activity's avatar, close and commit
 * handlers. Each lookup uses findRequiredView, so every listed id must exist in the source
 * hierarchy. The quoted description names the field or method for the error message. unbind nulls
 * the seven fields and leaves the listeners attached.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class ReplyAskTextActivity$$ViewBinder<T extends ReplyAskTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar is the only view here that is both a bound field and a click target.
    view = finder.findRequiredView(source, R.id.reply_ask_text_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    target.ulaAvatar = finder.castView(view, R.id.reply_ask_text_ula_avatar, "field 'ulaAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.reply_ask_text_tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.reply_ask_text_tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.reply_ask_text_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.reply_ask_text_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.reply_ask_text_tv_age_range, "field 'tvAgeRange'");
    target.tvAgeRange = finder.castView(view, R.id.reply_ask_text_tv_age_range, "field 'tvAgeRange'");
    view = finder.findRequiredView(source, R.id.reply_ask_text_tv_require, "field 'tvRequire'");
    target.tvRequire = finder.castView(view, R.id.reply_ask_text_tv_require, "field 'tvRequire'");
    view = finder.findRequiredView(source, R.id.reply_ask_text_tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.reply_ask_text_tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.reply_ask_text_edt_reply_text, "field 'edtReplyText'");
    target.edtReplyText = finder.castView(view, R.id.reply_ask_text_edt_reply_text, "field 'edtReplyText'");
    // Close and commit are click-only, so they get no field and unbind skips them.
    view = finder.findRequiredView(source, R.id.reply_ask_text_btn_close, "method 'onBtnCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnCloseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.reply_ask_text_btn_commit, "method 'onBtnCommitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnCommitClick();
      }
    });
  }

  /**
   * Nulling the fields releases the activity's references to the views. The anonymous listeners
   * still capture target until their views are discarded.
   */
  @Override public void unbind(T target) {
    target.ulaAvatar = null;
    target.tvNickname = null;
    target.tvTime = null;
    target.tvAgeRange = null;
    target.tvRequire = null;
    target.tvContent = null;
    target.edtReplyText = null;
  }
}
