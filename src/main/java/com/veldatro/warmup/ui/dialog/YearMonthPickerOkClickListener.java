/*
 * Debounced click handler for the year-month picker that calls YearMonthPickerDialog.onBtnOkClick
 * for each click the base class lets through.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YearMonthPickerOkClickListener extends DebouncingOnClickListener {
  final YearMonthPickerDialog$$ViewBinder binder;
  final YearMonthPickerDialog dialog;

  YearMonthPickerOkClickListener(YearMonthPickerDialog$$ViewBinder binder, YearMonthPickerDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // Reading the picked year and month is left to the dialog.
    dialog.onBtnOkClick();
  }
}
