/*
 * Click listener for one age-range option on the first screen that forwards each debounced click
 * to its handler.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FirstAgeAfter80sClickListener extends DebouncingOnClickListener {
  final FirstActivity$$ViewBinder binder;
  final FirstActivity activity;

  FirstAgeAfter80sClickListener(FirstActivity$$ViewBinder binder, FirstActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view is ignored; this listener always calls onBtnAgeRangeAfter80sClick.
   */
  @Override public void doClick(View view) {
    activity.onBtnAgeRangeAfter80sClick();
  }
}
