/*
 * Debounced click handler for the session voice display dialog that calls
 * SessionVoiceDisplayDialog.onBtnPlayClick for each click the base class lets through.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SessionVoicePlayClickListener extends DebouncingOnClickListener {
  final SessionVoiceDisplayDialog$$ViewBinder binder;
  final SessionVoiceDisplayDialog dialog;

  SessionVoicePlayClickListener(SessionVoiceDisplayDialog$$ViewBinder binder, SessionVoiceDisplayDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The debouncing means a quick double tap reaches the play handler only once.
    dialog.onBtnPlayClick();
  }
}
