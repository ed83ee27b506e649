/*
 * Sends a debounced click to the same MainAddDialog.onBtnCloseClick handler that
 * MainAddCloseClickListener uses, so both views close the same way.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainAddDismissClickListener extends DebouncingOnClickListener {
  final MainAddDialog$$ViewBinder binder;
  final MainAddDialog dialog;
  MainAddDismissClickListener(
      MainAddDialog$$ViewBinder binder, MainAddDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p) {
    dialog.onBtnCloseClick(
      );
  }
}
