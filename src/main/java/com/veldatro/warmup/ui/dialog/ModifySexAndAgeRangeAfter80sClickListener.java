/*
 * Passes a debounced click to ModifySexAndAgeRangeDialog.onBtnAgeRangeChecked with the clicked
 * view. The After00s, After90s and After95s listeners call the same handler, so the view is what
 * tells them apart.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class ModifySexAndAgeRangeAfter80sClickListener extends DebouncingOnClickListener {
  final ModifySexAndAgeRangeDialog$$ViewBinder binder;
  final ModifySexAndAgeRangeDialog dialog;
  final ButterKnife.Finder finder;
  ModifySexAndAgeRangeAfter80sClickListener(
      ModifySexAndAgeRangeDialog$$ViewBinder binder, ModifySexAndAgeRangeDialog dialog, ButterKnife.Finder finder) {
    this.binder = binder;
    this.dialog = dialog;
    this.finder = finder;
  }

  @Override
  public void doClick(View p) {
    // castParam casts the view to CheckedTextView and raises an error naming both methods if it is
    // another type.
    dialog.onBtnAgeRangeChecked(
      finder.<CheckedTextView>castParam(p, "doClick", 0, "onBtnAgeRangeChecked", 0)
      );
  }
}
