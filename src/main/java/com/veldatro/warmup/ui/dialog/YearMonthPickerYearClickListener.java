/*
 * Debounced click handler for the year-month picker that calls
 * YearMonthPickerDialog.onBtnYearClick for each click the base class lets through.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YearMonthPickerYearClickListener extends DebouncingOnClickListener {
  final YearMonthPickerDialog$$ViewBinder binder;
  final YearMonthPickerDialog dialog;

  YearMonthPickerYearClickListener(YearMonthPickerDialog$$ViewBinder binder, YearMonthPickerDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // Unlike the month handlers, this one passes no view to the dialog.
    dialog.onBtnYearClick();
  }
}
