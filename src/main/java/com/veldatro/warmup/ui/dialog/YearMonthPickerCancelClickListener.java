/*
 * Debounced click handler for the year-month picker that calls
 * YearMonthPickerDialog.onBtnCancelClick for each click the base class lets through.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YearMonthPickerCancelClickListener extends DebouncingOnClickListener {
  final YearMonthPickerDialog$$ViewBinder binder;
  final YearMonthPickerDialog dialog;

  YearMonthPickerCancelClickListener(YearMonthPickerDialog$$ViewBinder binder, YearMonthPickerDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // Any reset of the picked year or month is up to the dialog.
    dialog.onBtnCancelClick();
  }
}
