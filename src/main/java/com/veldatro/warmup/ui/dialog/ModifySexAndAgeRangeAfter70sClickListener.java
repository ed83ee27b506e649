/*
 * A debounced click listener for the after-70s age-range option; it hands the clicked view, as a
 * CheckedTextView, to the dialog's onBtnAgeRangeChecked.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class ModifySexAndAgeRangeAfter70sClickListener extends DebouncingOnClickListener {
  final ModifySexAndAgeRangeDialog$$ViewBinder binder;
  final ModifySexAndAgeRangeDialog dialog;
  final ButterKnife.Finder finder;

  ModifySexAndAgeRangeAfter70sClickListener(ModifySexAndAgeRangeDialog$$ViewBinder binder,
      ModifySexAndAgeRangeDialog dialog, ButterKnife.Finder finder) {
    this.binder = binder;
    this.dialog = dialog;
    this.finder = finder;
  }

  @Override public void doClick(View view) {
    // castParam checks the view's type for the handler's first parameter; the method names and
    // indexes only label its error.
    dialog.onBtnAgeRangeChecked(finder.<CheckedTextView>castParam(view, "doClick", 0, "onBtnAgeRangeChecked", 0));
  }
}
