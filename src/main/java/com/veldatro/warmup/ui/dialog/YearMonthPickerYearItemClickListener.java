/*
 * Sends a debounced click to onBtnYearClick on a YearMonthPickerDialog.ListAdapter.ViewHolder, so
 * the click is handled by that row holder rather than by the dialog itself.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YearMonthPickerYearItemClickListener extends DebouncingOnClickListener {
  final YearMonthPickerDialog$ListAdapter$ViewHolder$$ViewBinder binder;
  final YearMonthPickerDialog.ListAdapter.ViewHolder holder;
  YearMonthPickerYearItemClickListener(
      YearMonthPickerDialog$ListAdapter$ViewHolder$$ViewBinder binder, YearMonthPickerDialog.ListAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View p) {
    holder.onBtnYearClick(
      );
  }
}
