/*
 * Debounced click handler for the show-up dialog that calls ShowUpDialog.onBtnConfirmClick for
 * each click the base class lets through.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowUpConfirmClickListener extends DebouncingOnClickListener {
  final ShowUpDialog$$ViewBinder binder;
  final ShowUpDialog dialog;

  ShowUpConfirmClickListener(ShowUpDialog$$ViewBinder binder, ShowUpDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // Confirmation logic, such as any request it starts, lives in the dialog.
    dialog.onBtnConfirmClick();
  }
}
