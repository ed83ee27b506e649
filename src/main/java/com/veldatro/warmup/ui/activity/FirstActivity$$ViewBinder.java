/*
 * Binds FirstActivity's two page views and attaches click listeners to its two sex buttons and six
 * age-range buttons. The page views are stored on the activity and cleared on unbind. The buttons
 * are looked up only to receive listeners. Each button has its own listener class, which takes
 * this binder and the target.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.veldatro.warmup.R;

public class FirstActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.FirstActivity>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_page_1, "field 'page1'");
    // The page fields are declared as plain View, so the found view is assigned without castView.
    target.page1 = view;
    view = finder.findRequiredView(source, R.id.first_page_2, "field 'page2'");
    target.page2 = view;
    view = finder.findRequiredView(source, R.id.first_btn_sex_female, "method 'onBtnSexFemaleClick'");
    view.setOnClickListener(new FirstSexFemaleClickListener(this, target));
    view = finder.findRequiredView(source, R.id.first_btn_sex_male, "method 'onBtnSexMaleClick'");
    view.setOnClickListener(new FirstSexMaleClickListener(this, target));
    view = finder.findRequiredView(source, R.id.first_btn_age_range_before_70s,
      "method 'onBtnAgeRangeBefore70sClick'");
    view.setOnClickListener(new FirstAgeBefore70sClickListener(this, target));
    view = finder.findRequiredView(source, R.id.first_btn_age_range_after_70s,
      "method 'onBtnAgeRangeAfter70sClick'");
    view.setOnClickListener(new FirstAgeAfter70sClickListener(this, target));
    view = finder.findRequiredView(source, R.id.first_btn_age_range_after_80s,
      "method 'onBtnAgeRangeAfter80sClick'");
    view.setOnClickListener(new FirstAgeAfter80sClickListener(this, target));
    view = finder.findRequiredView(source, R.id.first_btn_age_range_after_90s,
      "method 'onBtnAgeRangeAfter90sClick'");
    view.setOnClickListener(new FirstAgeAfter90sClickListener(this, target));
    view = finder.findRequiredView(source, R.id.first_btn_age_range_after_95s,
      "method 'onBtnAgeRangeAfter95sClick'");
    // The last two age buttons use listener classes without the Listener suffix but are wired the
    // same way.
    view.setOnClickListener(new FirstAgeRangeAfter95sClick(this, target));
    view = finder.findRequiredView(source, R.id.first_btn_age_range_after_00s,
      "method 'onBtnAgeRangeAfter00sClick'");
    view.setOnClickListener(new FirstAgeRangeAfter00sClick(this, target));
  }

  /**
   * Only the page fields are cleared; the button listeners stay set.
   */
  @Override public void unbind(T target) {
    target.page1 = null;
    target.page2 = null;
  }
}
