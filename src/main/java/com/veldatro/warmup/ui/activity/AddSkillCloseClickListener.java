/*
 * Click listener for the add-skill screen's close button that forwards each click accepted by
 * ButterKnife's debouncing base class to the activity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddSkillCloseClickListener extends DebouncingOnClickListener {
  final AddSkillActivity$$ViewBinder binder;
  final AddSkillActivity activity;

  AddSkillCloseClickListener(AddSkillActivity$$ViewBinder binder, AddSkillActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Takes no view argument, because onBtnCloseClick needs nothing from the view.
   */
  @Override public void doClick(View view) {
    activity.onBtnCloseClick();
  }
}
