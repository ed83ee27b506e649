/*
 * Click listener for one age-range option on the first screen that forwards each debounced click
 * to its handler.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FirstAgeAfter70sClickListener extends DebouncingOnClickListener {
  final FirstActivity$$ViewBinder binder;
  final FirstActivity activity;

  FirstAgeAfter70sClickListener(FirstActivity$$ViewBinder binder, FirstActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view is ignored; this listener always calls onBtnAgeRangeAfter70sClick.
   */
  @Override public void doClick(View view) {
    activity.onBtnAgeRangeAfter70sClick();
  }
}
