/*
 * Passes a debounced click to ModifySexAndAgeRangeDialog.onBtnSexChecked with the clicked view.
 * The Male listener calls the same handler, so the view passed in is what tells the two apart.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class ModifySexAndAgeRangeFemaleClickListener extends DebouncingOnClickListener {
  final ModifySexAndAgeRangeDialog$$ViewBinder binder;
  final ModifySexAndAgeRangeDialog dialog;
  final ButterKnife.Finder finder;
  ModifySexAndAgeRangeFemaleClickListener(
      ModifySexAndAgeRangeDialog$$ViewBinder binder, ModifySexAndAgeRangeDialog dialog, ButterKnife.Finder finder) {
    this.binder = binder;
    this.dialog = dialog;
    this.finder = finder;
  }

  @Override
  public void doClick(View p) {
    // castParam casts the view to CheckedTextView and raises an error naming both methods if it is
    // another type.
    dialog.onBtnSexChecked(
      finder.<CheckedTextView>castParam(p, "doClick", 0, "onBtnSexChecked", 0)
      );
  }
}
