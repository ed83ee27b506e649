/*
 * Forwards each refresh-button click that gets past ButterKnife's debouncing, which drops clicks
 * arriving in quick succession, to onBtnRefreshClick on the given WarmerRuleActivity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarmerRuleRefreshClickListener extends DebouncingOnClickListener {
  final WarmerRuleActivity$$ViewBinder binder;
  final WarmerRuleActivity activity;

  WarmerRuleRefreshClickListener(WarmerRuleActivity$$ViewBinder binder, WarmerRuleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBtnRefreshClick();
  }
}
