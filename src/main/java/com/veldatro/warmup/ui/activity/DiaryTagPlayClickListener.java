/*
 * Click listener for the diary tag screen's play button that forwards each click accepted by the
 * debouncing base class to the activity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryTagPlayClickListener extends DebouncingOnClickListener {
  final DiaryTagActivity$$ViewBinder binder;
  final DiaryTagActivity activity;

  DiaryTagPlayClickListener(DiaryTagActivity$$ViewBinder binder, DiaryTagActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view is ignored; onBtnPlayClick is called without arguments.
   */
  @Override public void doClick(View view) {
    activity.onBtnPlayClick();
  }
}
