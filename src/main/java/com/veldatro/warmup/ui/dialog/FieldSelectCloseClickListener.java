/*
 * Calls FieldSelectDialog.onBtnCloseClick when its view is clicked, after the
 * DebouncingOnClickListener base has filtered rapid repeat clicks.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FieldSelectCloseClickListener extends DebouncingOnClickListener {
  final FieldSelectDialog$$ViewBinder binder;
  final FieldSelectDialog dialog;
  FieldSelectCloseClickListener(
      FieldSelectDialog$$ViewBinder binder, FieldSelectDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p) {
    dialog.onBtnCloseClick(
      );
  }
}
