/*
 * Binds the reply dialog's views and click handlers for ButterKnife. bind looks up each required
 * view by id in the source and stores five of them into the target's fields. It then attaches
 * debounced click listeners that forward to the target's handler methods, and unbind clears those
 * five fields again. Both the avatar and the apply button route to onBtnAvatarClick, so either one
 * leads to the same handler.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class OHReplyDisplayDialog$$ViewBinder<T extends OHReplyDisplayDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing from the layout, so every id listed here must exist
   * in the inflated layout. The quoted string only names the field or method for that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_oh_reply_display_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    // castView checks the found view against the field's declared type, failing with the quoted
    // field name on a mismatch.
    target.ulaAvatar = finder.castView(view, R.id.dialog_oh_reply_display_ula_avatar, "field 'ulaAvatar'");
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_oh_reply_display_tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.dialog_oh_reply_display_tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.dialog_oh_reply_display_tv_text_content, "field 'tvTextContent'");
    target.tvTextContent = finder.castView(view, R.id.dialog_oh_reply_display_tv_text_content, "field 'tvTextContent'");
    view = finder.findRequiredView(source, R.id.dialog_oh_reply_display_tv_do_thank, "field 'tvDoThank'");
    target.tvDoThank = finder.castView(view, R.id.dialog_oh_reply_display_tv_do_thank, "field 'tvDoThank'");
    view = finder.findRequiredView(source, R.id.dialog_oh_reply_display_btn_play, "field 'btnPlay' and method 'onBtnPlayClick'");
    target.btnPlay = finder.castView(view, R.id.dialog_oh_reply_display_btn_play, "field 'btnPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnPlayClick();
      }
    });
    // Apply has no field, only a listener, and it shares onBtnAvatarClick with the avatar view.
    view = finder.findRequiredView(source, R.id.dialog_oh_reply_display_btn_apply, "method 'onBtnAvatarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_oh_reply_display_btn_close, "method 'onBtnCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnCloseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_oh_reply_display_btn_do_thank, "method 'onBtnDoThankClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnDoThankClick();
      }
    });
  }

  /**
   * Only fields are nulled here; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ulaAvatar = null;
    target.tvNickname = null;
    target.tvTextContent = null;
    target.tvDoThank = null;
    target.btnPlay = null;
  }
}
