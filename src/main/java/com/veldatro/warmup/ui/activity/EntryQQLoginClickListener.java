/*
 * Click listener for the entry screen's QQ login button that forwards each click accepted by the
 * debouncing base class to the activity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EntryQQLoginClickListener extends DebouncingOnClickListener {
  final EntryActivity$$ViewBinder binder;
  final EntryActivity activity;

  EntryQQLoginClickListener(EntryActivity$$ViewBinder binder, EntryActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is dropped; onBtnQQLoginClick takes no arguments.
   */
  @Override public void doClick(View view) {
    activity.onBtnQQLoginClick();
  }
}
