/*
 * Click listener for the diary record screen's mood input button that forwards each debounced
 * click to the activity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryRecordMoodInputClickListener extends DebouncingOnClickListener {
  final DiaryRecordActivity$$ViewBinder binder;
  final DiaryRecordActivity activity;

  DiaryRecordMoodInputClickListener(DiaryRecordActivity$$ViewBinder binder,
      DiaryRecordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is dropped; onBtnMoodInputClick takes no arguments.
   */
  @Override public void doClick(View view) {
    activity.onBtnMoodInputClick();
  }
}
