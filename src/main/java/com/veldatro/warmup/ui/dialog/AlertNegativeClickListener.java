/*
 * Debounced click handler for the alert dialog: each click that gets past the debouncing base
 * class calls AlertDialog.onBtnNegativeClick.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlertNegativeClickListener extends DebouncingOnClickListener {
  final AlertDialog$$ViewBinder binder;
  final AlertDialog dialog;

  AlertNegativeClickListener(AlertDialog$$ViewBinder binder, AlertDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // All response logic lives in the dialog; this listener only forwards the click.
    dialog.onBtnNegativeClick();
  }
}
