/*
 * Click listener for another diary tag view that routes each debounced click, with the view cast
 * to TextView, into the activity's tag handler.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class DiaryTagTag3ClickListener extends DebouncingOnClickListener {
  final DiaryTagActivity$$ViewBinder binder;
  final DiaryTagActivity activity;
  final ButterKnife.Finder finder;

  DiaryTagTag3ClickListener(DiaryTagActivity$$ViewBinder binder, DiaryTagActivity activity,
      ButterKnife.Finder finder) {
    this.binder = binder;
    this.activity = activity;
    this.finder = finder;
  }

  /**
   * castParam does the TextView cast that onTagClick needs. Its string and index arguments exist
   * only to label the error raised on a failed cast.
   */
  @Override
  public void doClick(View view) {
    activity.onTagClick(finder.<TextView>castParam(view, "doClick", 0, "onTagClick", 0));
  }
}
