/*
 * Click listener for the add-skill screen's price button that passes each click accepted by the
 * debouncing base class on to the activity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddSkillPriceClickListener extends DebouncingOnClickListener {
  final AddSkillActivity$$ViewBinder binder;
  final AddSkillActivity activity;

  AddSkillPriceClickListener(AddSkillActivity$$ViewBinder binder, AddSkillActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is ignored; onBtnPriceClick is called with no arguments.
   */
  @Override public void doClick(View view) {
    activity.onBtnPriceClick();
  }
}
