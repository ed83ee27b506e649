/*
 * Sends a debounced click on the positive button of ModifySexAndAgeRangeDialog to its
 * onBtnPositiveClick, holding the binder and dialog given.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SexAndAgeRangePositiveListener extends DebouncingOnClickListener {
  final ModifySexAndAgeRangeDialog$$ViewBinder binder;
  final ModifySexAndAgeRangeDialog dialog;

  SexAndAgeRangePositiveListener(ModifySexAndAgeRangeDialog$$ViewBinder binder,
      ModifySexAndAgeRangeDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onBtnPositiveClick();
  }
}
