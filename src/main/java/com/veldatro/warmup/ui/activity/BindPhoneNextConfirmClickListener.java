/*
 * Forwards each confirm-button click that gets past ButterKnife's debouncing, which drops clicks
 * arriving in quick succession, to onBtnConfirmClick on the given BindPhoneNextActivity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneNextConfirmClickListener extends DebouncingOnClickListener {
  final BindPhoneNextActivity$$ViewBinder binder;
  final BindPhoneNextActivity activity;

  BindPhoneNextConfirmClickListener(BindPhoneNextActivity$$ViewBinder binder, BindPhoneNextActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBtnConfirmClick();
  }
}
