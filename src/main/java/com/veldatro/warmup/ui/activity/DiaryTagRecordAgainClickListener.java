/*
 * Click listener for the diary tag screen's record-again button that forwards each click accepted
 * by the debouncing base class to the activity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryTagRecordAgainClickListener extends DebouncingOnClickListener {
  final DiaryTagActivity$$ViewBinder binder;
  final DiaryTagActivity activity;

  DiaryTagRecordAgainClickListener(DiaryTagActivity$$ViewBinder binder,
      DiaryTagActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is not used; onBtnRecordingAgain takes no arguments.
   */
  @Override public void doClick(View view) {
    activity.onBtnRecordingAgain();
  }
}
