/*
 * Wires YearMonthPickerDialog to its inflated layout. bind looks up each required view under
 * source and stores the year label, the year list and the twelve month views in the dialog's
 * fields. It also puts a click listener on OK, on cancel, on the year button and on each month.
 * unbind clears only the three view fields. bind needs the layout to exist, so the dialog calls it
 * from onViewCreated.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class YearMonthPickerDialog$$ViewBinder<T extends com.veldatro.warmup.ui.dialog.YearMonthPickerDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the dialog passes, and finder resolves each id within it.
   * findRequiredView throws if an id is absent, and its text names the field or method that needed
   * the view in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_tv_year, "field 'tvYear'");
    // castView converts the found view to the field's declared type, TextView here and
    // RecyclerView below, and fails with the same label on a mismatch.
    target.tvYear = finder.castView(view, R.id.dialog_year_month_picker_tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.dialog_year_month_picker_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ok, "method 'onBtnOkClick'");
    // The label ties this view to onBtnOkClick, and the listener gets this binder and the dialog
    // as its target; cancel below follows the same pattern.
    view.setOnClickListener(new YearMonthPickerOkClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cancel, "method 'onBtnCancelClick'");
    view.setOnClickListener(new YearMonthPickerCancelClickListener(this, target));
    // Each month view gets its own listener instance, and each lookup names onBtnMClick as its
    // handler. Each listener class is numbered after the month id (m1..m12) it is bound to.
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_m1, "method 'onBtnMClick'");
    // Month listeners also receive the finder, since onBtnMClick takes the clicked view as a
    // CheckedTextView argument.
    view.setOnClickListener(new YearMonthPickerMonth1ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_m2, "method 'onBtnMClick'");
    view.setOnClickListener(new YearMonthPickerMonth2ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_m3, "method 'onBtnMClick'");
    view.setOnClickListener(new YearMonthPickerMonth3ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_m4, "method 'onBtnMClick'");
    view.setOnClickListener(new YearMonthPickerMonth4ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_m5, "method 'onBtnMClick'");
    view.setOnClickListener(new YearMonthPickerMonth5ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_m6, "method 'onBtnMClick'");
    view.setOnClickListener(new YearMonthPickerMonth6ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_m7, "method 'onBtnMClick'");
    view.setOnClickListener(new YearMonthPickerMonth7ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_m8, "method 'onBtnMClick'");
    view.setOnClickListener(new YearMonthPickerMonth8ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_m9, "method 'onBtnMClick'");
    view.setOnClickListener(new YearMonthPickerMonth9ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_m10, "method 'onBtnMClick'");
    view.setOnClickListener(new YearMonthPickerMonth10ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_m11, "method 'onBtnMClick'");
    view.setOnClickListener(new YearMonthPickerMonth11ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_m12, "method 'onBtnMClick'");
    view.setOnClickListener(new YearMonthPickerMonth12ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_year_month_picker_btn_year, "method 'onBtnYearClick'");
    // The year button's listener gets only the binder and target, as onBtnYearClick takes no
    // argument.
    view.setOnClickListener(new YearMonthPickerYearClickListener(this, target));
    // The same twelve ids are looked up again for the list. listOf keeps the m1..m12 order, so
    // index i holds month i + 1, which onBtnMClick and onViewCreated rely on; for example, m7 sits
    // at index 6.
    target.mList = ButterKnife.Finder.listOf(
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_year_month_picker_m1, "field 'mList'"), 
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_year_month_picker_m2, "field 'mList'"), 
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_year_month_picker_m3, "field 'mList'"), 
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_year_month_picker_m4, "field 'mList'"), 
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_year_month_picker_m5, "field 'mList'"), 
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_year_month_picker_m6, "field 'mList'"), 
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_year_month_picker_m7, "field 'mList'"), 
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_year_month_picker_m8, "field 'mList'"), 
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_year_month_picker_m9, "field 'mList'"), 
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_year_month_picker_m10, "field 'mList'"), 
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_year_month_picker_m11, "field 'mList'"), 
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_year_month_picker_m12, "field 'mList'"));
  }

  @Override public void unbind(T target) {
    // Only the view fields are nulled here; the click listeners set in bind stay on their views.
    target.tvYear = null;
    target.recyclerView = null;
    target.mList = null;
  }
}
