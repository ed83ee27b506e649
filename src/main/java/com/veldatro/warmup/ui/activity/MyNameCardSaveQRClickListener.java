/*
 * Hands a tap on the save button to MyNameCardActivity.onBtnSaveQRCodeClick; the debouncing base
 * skips taps arriving right after an accepted one, so a double tap calls it once.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyNameCardSaveQRClickListener extends DebouncingOnClickListener {
  final MyNameCardActivity$$ViewBinder binder;
  final MyNameCardActivity activity;

  MyNameCardSaveQRClickListener(MyNameCardActivity$$ViewBinder binder, MyNameCardActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBtnSaveQRCodeClick();
  }
}
