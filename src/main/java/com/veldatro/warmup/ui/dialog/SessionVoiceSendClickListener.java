/*
 * Debounced click handler for the session voice display dialog that calls
 * SessionVoiceDisplayDialog.onBtnSendClick for each click the base class lets through.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SessionVoiceSendClickListener extends DebouncingOnClickListener {
  final SessionVoiceDisplayDialog$$ViewBinder binder;
  final SessionVoiceDisplayDialog dialog;

  SessionVoiceSendClickListener(SessionVoiceDisplayDialog$$ViewBinder binder, SessionVoiceDisplayDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // Debouncing means a quick double tap calls the send handler only once.
    dialog.onBtnSendClick();
  }
}
