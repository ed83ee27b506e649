/*
 * Click listener for one of the diary tag screen's tag views that hands the clicked view, as a
 * TextView, to the activity's shared tag handler.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class DiaryTagTag0ClickListener extends DebouncingOnClickListener {
  final DiaryTagActivity$$ViewBinder binder;
  final DiaryTagActivity activity;
  final ButterKnife.Finder finder;

  DiaryTagTag0ClickListener(DiaryTagActivity$$ViewBinder binder, DiaryTagActivity activity,
      ButterKnife.Finder finder) {
    this.binder = binder;
    this.activity = activity;
    this.finder = finder;
  }

  /**
   * castParam casts the view to TextView. Its string and index arguments only name the methods and
   * parameter positions used in the error raised when the cast fails.
   */
  @Override
  public void doClick(View view) {
    activity.onTagClick(finder.<TextView>castParam(view, "doClick", 0, "onTagClick", 0));
  }
}
