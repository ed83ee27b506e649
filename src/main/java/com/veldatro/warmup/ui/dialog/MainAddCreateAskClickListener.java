/*
 * Calls MainAddDialog.onBtnCreateAskClick when its view is clicked; the DebouncingOnClickListener
 * base drops rapid repeat clicks first.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainAddCreateAskClickListener extends DebouncingOnClickListener {
  final MainAddDialog$$ViewBinder binder;
  final MainAddDialog dialog;
  MainAddCreateAskClickListener(
      MainAddDialog$$ViewBinder binder, MainAddDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p) {
    dialog.onBtnCreateAskClick(
      );
  }
}
