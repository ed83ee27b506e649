/*
 * Calls MessageDialog.onBtnCloseClick when its view is clicked, after the
 * DebouncingOnClickListener base has filtered rapid repeat clicks.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageCloseClickListener extends DebouncingOnClickListener {
  final MessageDialog$$ViewBinder binder;
  final MessageDialog dialog;
  MessageCloseClickListener(
      MessageDialog$$ViewBinder binder, MessageDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p) {
    dialog.onBtnCloseClick(
      );
  }
}
