/*
 * Passes a debounced click to YearMonthPickerDialog.onBtnMClick with the clicked view cast to
 * CheckedTextView by the Finder.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class YearMonthPickerMonth7ClickListener extends DebouncingOnClickListener {
  final YearMonthPickerDialog$$ViewBinder binder;
  final YearMonthPickerDialog dialog;
  final ButterKnife.Finder finder;
  YearMonthPickerMonth7ClickListener(
      YearMonthPickerDialog$$ViewBinder binder, YearMonthPickerDialog dialog, ButterKnife.Finder finder) {
    this.binder = binder;
    this.dialog = dialog;
    this.finder = finder;
  }

  @Override
  public void doClick(View p) {
    // If the clicked view is not a CheckedTextView, castParam raises an error that names doClick
    // and onBtnMClick.
    dialog.onBtnMClick(
      finder.<CheckedTextView>castParam(p, "doClick", 0, "onBtnMClick", 0)
      );
  }
}
