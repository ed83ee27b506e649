/*
 * Debounced click handler for the show-up dialog that calls ShowUpDialog.onBtnCancelClick for each
 * click the base class lets through.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowUpCancelClickListener extends DebouncingOnClickListener {
  final ShowUpDialog$$ViewBinder binder;
  final ShowUpDialog dialog;

  ShowUpCancelClickListener(ShowUpDialog$$ViewBinder binder, ShowUpDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // What cancelling does is left to the dialog.
    dialog.onBtnCancelClick();
  }
}
