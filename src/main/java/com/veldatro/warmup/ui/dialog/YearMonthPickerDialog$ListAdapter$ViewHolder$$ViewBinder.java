/*
 * Binds one year row of the picker list: the row's single view becomes the holder's tvYear field
 * and also gets a click listener tied to the holder's onBtnYearClick. unbind drops the field.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class YearMonthPickerDialog$ListAdapter$ViewHolder$$ViewBinder<T extends com.veldatro.warmup.ui.dialog.YearMonthPickerDialog.ListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The label names both uses, because one lookup serves the field and the click.
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_item_tv_year, "field 'tvYear' and method 'onBtnYearClick'");
    target.tvYear = finder.castView(view, R.id.dialog_year_month_picker_item_tv_year, "field 'tvYear'");
    view.setOnClickListener(new YearMonthPickerYearItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvYear = null;
  }
}
