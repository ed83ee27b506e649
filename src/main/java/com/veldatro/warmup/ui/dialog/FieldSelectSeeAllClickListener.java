/*
 * Calls FieldSelectDialog.onBtnSeeAllClick when its view is clicked; the DebouncingOnClickListener
 * base drops rapid repeat clicks first.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FieldSelectSeeAllClickListener extends DebouncingOnClickListener {
  final FieldSelectDialog$$ViewBinder binder;
  final FieldSelectDialog dialog;
  FieldSelectSeeAllClickListener(
      FieldSelectDialog$$ViewBinder binder, FieldSelectDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p) {
    dialog.onBtnSeeAllClick(
      );
  }
}
