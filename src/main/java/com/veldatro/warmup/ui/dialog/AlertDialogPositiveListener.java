/*
 * Forwards a debounced click on AlertDialog's positive button to its onBtnPositiveClick handler,
 * keeping the binder and dialog it was given.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlertDialogPositiveListener extends DebouncingOnClickListener {
  final AlertDialog$$ViewBinder binder;
  final AlertDialog dialog;

  AlertDialogPositiveListener(AlertDialog$$ViewBinder binder, AlertDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onBtnPositiveClick();
  }
}
