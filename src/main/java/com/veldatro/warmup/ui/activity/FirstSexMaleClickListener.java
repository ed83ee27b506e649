/*
 * Click listener for the first screen's male option that forwards each click accepted by the
 * debouncing base class.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FirstSexMaleClickListener extends DebouncingOnClickListener {
  final FirstActivity$$ViewBinder binder;
  final FirstActivity activity;

  FirstSexMaleClickListener(FirstActivity$$ViewBinder binder, FirstActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view is ignored; this listener always calls onBtnSexMaleClick.
   */
  @Override public void doClick(View view) {
    activity.onBtnSexMaleClick();
  }
}
