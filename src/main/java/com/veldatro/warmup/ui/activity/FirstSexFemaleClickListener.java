/*
 * Click listener for the first screen's female option that forwards each click accepted by the
 * debouncing base class.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FirstSexFemaleClickListener extends DebouncingOnClickListener {
  final FirstActivity$$ViewBinder binder;
  final FirstActivity activity;

  FirstSexFemaleClickListener(FirstActivity$$ViewBinder binder, FirstActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view is ignored; this listener always calls onBtnSexFemaleClick.
   */
  @Override public void doClick(View view) {
    activity.onBtnSexFemaleClick();
  }
}
