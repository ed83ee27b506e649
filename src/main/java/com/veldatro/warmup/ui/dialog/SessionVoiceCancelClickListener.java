/*
 * Debounced click handler for the session voice display dialog that calls
 * SessionVoiceDisplayDialog.onBtnCancelClick for each click the base class lets through.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SessionVoiceCancelClickListener extends DebouncingOnClickListener {
  final SessionVoiceDisplayDialog$$ViewBinder binder;
  final SessionVoiceDisplayDialog dialog;

  SessionVoiceCancelClickListener(SessionVoiceDisplayDialog$$ViewBinder binder, SessionVoiceDisplayDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // How the recording is discarded or the dialog closed is decided in the dialog.
    dialog.onBtnCancelClick();
  }
}
