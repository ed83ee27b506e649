/*
 * Binds the voice preview dialog for ButterKnife. The play button is stored into btnPlay, and it
 * gets a debounced listener, as do cancel and send, each forwarding to the target's handler.
 * unbind clears btnPlay, the only field bound.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class SessionVoiceDisplayDialog$$ViewBinder<T extends SessionVoiceDisplayDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_session_voice_display_btn_play, "field 'btnPlay' and method 'onBtnPlayClick'");
    // Stored as a plain View to match the field type, so no cast is made.
    target.btnPlay = view;
    // Each play tap toggles playback, so the debounce stops one double tap from both starting and
    // stopping it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnPlayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_session_voice_display_btn_cancel, "method 'onBtnCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnCancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_session_voice_display_btn_send, "method 'onBtnSendClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnSendClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnPlay = null;
  }
}
