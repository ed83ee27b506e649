/*
 * Click listener for the diary input screen's play button that forwards each click accepted by the
 * debouncing base class to the activity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryInputPlayClickListener extends DebouncingOnClickListener {
  final DiaryInputActivity$$ViewBinder binder;
  final DiaryInputActivity activity;

  DiaryInputPlayClickListener(DiaryInputActivity$$ViewBinder binder, DiaryInputActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Calls onBtnPlayClick with no arguments, so the activity handles playback itself.
   */
  @Override public void doClick(View view) {
    activity.onBtnPlayClick();
  }
}
