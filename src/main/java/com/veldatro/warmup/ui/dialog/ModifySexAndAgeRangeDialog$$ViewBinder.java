/*
 * Connects the views of a ModifySexAndAgeRangeDialog: it puts a click listener on each of the two
 * sex options, the six age-range options and the positive and negative buttons, then gathers the
 * option views into the dialog's two lists; unbind only nulls those lists.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ModifySexAndAgeRangeDialog$$ViewBinder<T extends ModifySexAndAgeRangeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView fails if the id is absent from the source, and its description string
    // only words that failure.
    View view;
    view = finder.findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_male, "method 'onBtnSexChecked'");
    // The sex and age-range listeners get the finder as well as this binder and the target, while
    // the two button listeners at the end get only the binder and target.
    view.setOnClickListener(new ModifySexAndAgeRangeMaleClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_female, "method 'onBtnSexChecked'");
    view.setOnClickListener(new ModifySexAndAgeRangeFemaleClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_after_00s, "method 'onBtnAgeRangeChecked'");
    view.setOnClickListener(new ModifySexAndAgeRangeAfter00sClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_after_95s, "method 'onBtnAgeRangeChecked'");
    view.setOnClickListener(new ModifySexAndAgeRangeAfter95sClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_after_90s, "method 'onBtnAgeRangeChecked'");
    view.setOnClickListener(new ModifySexAndAgeRangeAfter90sClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_after_80s, "method 'onBtnAgeRangeChecked'");
    view.setOnClickListener(new ModifySexAndAgeRangeAfter80sClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_after_70s, "method 'onBtnAgeRangeChecked'");
    view.setOnClickListener(new ModifySexAndAgeRangeAfter70sClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_before_70s, "method 'onBtnAgeRangeChecked'");
    view.setOnClickListener(new ModifySexAndAgeRangeBefore70sClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dialog_modify_sex_and_age_range_btn_positive, "method 'onBtnPositiveClick'");
    view.setOnClickListener(new SexAndAgeRangePositiveListener(this, target));
    view = finder.findRequiredView(source, R.id.dialog_modify_sex_and_age_range_btn_negative, "method 'onBtnNegativeClick'");
    view.setOnClickListener(new ModifySexAndAgeRangeNegativeClickListener(this, target));
    // The option views are looked up a second time to fill the lists, in the same order as the ids
    // in the dialog's Bind annotations; the dialog's check and get methods walk the lists in this
    // order, so when reading back, the first checked option in the list wins.
    target.ctvSexList = ButterKnife.Finder.listOf(
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_male, "field 'ctvSexList'"),
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_female, "field 'ctvSexList'")
    );
    target.ctvAgeRangeList = ButterKnife.Finder.listOf(
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_after_00s, "field 'ctvAgeRangeList'"),
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_after_95s, "field 'ctvAgeRangeList'"),
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_after_90s, "field 'ctvAgeRangeList'"),
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_after_80s, "field 'ctvAgeRangeList'"),
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_after_70s, "field 'ctvAgeRangeList'"),
        finder.<CheckedTextView>findRequiredView(source, R.id.dialog_modify_sex_and_age_range_ctv_before_70s, "field 'ctvAgeRangeList'")
    );
  }

  /**
   * Only the two lists are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ctvSexList = null;
    target.ctvAgeRangeList = null;
  }
}
