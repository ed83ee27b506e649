/*
 * Calls MenuDialog.onBtnCancelClick when its view is clicked, after the DebouncingOnClickListener
 * base has filtered rapid repeat clicks.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuCancelClickListener extends DebouncingOnClickListener {
  final MenuDialog$$ViewBinder binder;
  final MenuDialog dialog;
  MenuCancelClickListener(
      MenuDialog$$ViewBinder binder, MenuDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p) {
    dialog.onBtnCancelClick(
      );
  }
}
