/*
 * Click listener for another of the diary tag screen's tag views. Each debounced click goes, as a
 * TextView, to the same onTagClick handler.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class DiaryTagTag1ClickListener extends DebouncingOnClickListener {
  final DiaryTagActivity$$ViewBinder binder;
  final DiaryTagActivity activity;
  final ButterKnife.Finder finder;

  DiaryTagTag1ClickListener(DiaryTagActivity$$ViewBinder binder, DiaryTagActivity activity,
      ButterKnife.Finder finder) {
    this.binder = binder;
    this.activity = activity;
    this.finder = finder;
  }

  /**
   * castParam turns the View into the TextView that onTagClick expects. Its string and index
   * arguments only describe the failing cast if the view is not a TextView.
   */
  @Override
  public void doClick(View view) {
    activity.onTagClick(finder.<TextView>castParam(view, "doClick", 0, "onTagClick", 0));
  }
}
