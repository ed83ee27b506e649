/*
 * Calls ModifySexAndAgeRangeDialog.onBtnNegativeClick on a debounced click. Unlike the sex and age
 * listeners, it holds no Finder, because this handler takes no view.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifySexAndAgeRangeNegativeClickListener extends DebouncingOnClickListener {
  final ModifySexAndAgeRangeDialog$$ViewBinder binder;
  final ModifySexAndAgeRangeDialog dialog;
  ModifySexAndAgeRangeNegativeClickListener(
      ModifySexAndAgeRangeDialog$$ViewBinder binder, ModifySexAndAgeRangeDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p) {
    dialog.onBtnNegativeClick(
      );
  }
}
