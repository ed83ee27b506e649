/*
 * Connects the views of the reply-type dialog layout to AskReplyTypeSelectDialog. Each view is
 * looked up as required in source; the avatar, nickname and text views are also stored in the
 * dialog's fields. The avatar, close, text-reply and voice-reply views get debounced click
 * listeners that forward to the matching dialog handlers. unbind clears only the three stored
 * fields and leaves the listeners on their views.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class AskReplyTypeSelectDialog$$ViewBinder<T extends AskReplyTypeSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and its error quotes this
    // description of the field and method it was meant for.
    view = finder.findRequiredView(source, R.id.dialog_ask_reply_type_select_display_img_avatar, "field 'imgAvatar' and method 'onBtnAvatarClick'");
    target.imgAvatar = finder.castView(view, R.id.dialog_ask_reply_type_select_display_img_avatar, "field 'imgAvatar'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap runs
    // the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the avatar handler takes the clicked view, which it passes on to the profile click
        // listener.
        target.onBtnAvatarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_ask_reply_type_select_display_tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.dialog_ask_reply_type_select_display_tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.dialog_ask_reply_type_select_display_tv_text_content, "field 'tvTextContent'");
    target.tvTextContent = finder.castView(view, R.id.dialog_ask_reply_type_select_display_tv_text_content, "field 'tvTextContent'");
    // The close and reply buttons are never stored, so their lookups name only the method they
    // serve.
    view = finder.findRequiredView(source, R.id.dialog_ask_reply_type_select_display_btn_close, "method 'onBtnCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCloseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_ask_reply_type_select_display_btn_text_reply, "method 'onBtnTextReplyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnTextReplyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_ask_reply_type_select_display_btn_voice_reply, "method 'onBtnVoiceReplyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnVoiceReplyClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored view fields are released here.
    target.imgAvatar = null;
    target.tvNickname = null;
    target.tvTextContent = null;
  }
}
