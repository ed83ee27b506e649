/*
 * Debounced month-cell click handler for the year-month picker that casts the clicked view to
 * CheckedTextView and passes it to the shared onBtnMClick handler.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class YearMonthPickerMonth3ClickListener extends DebouncingOnClickListener {
  final YearMonthPickerDialog$$ViewBinder binder;
  final YearMonthPickerDialog dialog;
  final ButterKnife.Finder finder;

  YearMonthPickerMonth3ClickListener(YearMonthPickerDialog$$ViewBinder binder, YearMonthPickerDialog dialog, ButterKnife.Finder finder) {
    this.binder = binder;
    this.dialog = dialog;
    this.finder = finder;
  }

  @Override
  public void doClick(View view) {
    // The string and index arguments only label the error castParam raises if the clicked view is
    // not a CheckedTextView, so onBtnMClick never receives a view of another type.
    dialog.onBtnMClick(finder.<CheckedTextView>castParam(view, "doClick", 0, "onBtnMClick", 0));
  }
}
