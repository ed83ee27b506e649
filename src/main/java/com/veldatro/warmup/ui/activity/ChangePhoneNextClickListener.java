/*
 * Forwards each next-step click that gets past ButterKnife's debouncing, which drops clicks
 * arriving in quick succession, to onBtnNextStepClick on the given ChangePhoneActivity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePhoneNextClickListener extends DebouncingOnClickListener {
  final ChangePhoneActivity$$ViewBinder binder;
  final ChangePhoneActivity activity;

  ChangePhoneNextClickListener(ChangePhoneActivity$$ViewBinder binder, ChangePhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBtnNextStepClick();
  }
}
