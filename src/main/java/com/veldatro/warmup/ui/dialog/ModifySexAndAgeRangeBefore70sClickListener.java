/*
 * Debounced click listener that forwards a tap on its age-range option to
 * ModifySexAndAgeRangeDialog.onBtnAgeRangeChecked, handing over the tapped view.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class ModifySexAndAgeRangeBefore70sClickListener extends DebouncingOnClickListener {
  final ModifySexAndAgeRangeDialog$$ViewBinder binder;
  final ModifySexAndAgeRangeDialog dialog;
  /**
   * Used in doClick to cast the clicked view; its error message names doClick and
   * onBtnAgeRangeChecked.
   */
  final ButterKnife.Finder finder;

  /**
   * DebouncingOnClickListener ignores repeated clicks in quick succession, so doClick runs once
   * for a rapid double tap.
   */
  ModifySexAndAgeRangeBefore70sClickListener(ModifySexAndAgeRangeDialog$$ViewBinder binder,
      ModifySexAndAgeRangeDialog dialog, ButterKnife.Finder finder) {
    this.binder = binder;
    this.dialog = dialog;
    this.finder = finder;
  }

  @Override public void doClick(View view) {
    // Same as ModifySexAndAgeRangeAfter70sClickListener: each age option passes itself, cast to CheckedTextView, to
    // onBtnAgeRangeChecked.
    dialog.onBtnAgeRangeChecked(finder.<CheckedTextView>castParam(view, "doClick", 0, "onBtnAgeRangeChecked", 0));
  }
}
