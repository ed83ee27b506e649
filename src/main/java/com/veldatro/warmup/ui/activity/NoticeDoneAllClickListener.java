/*
 * Passes a tap on the mark-all button to NoticeActivity.onBtnDoneAllClick; the debouncing base
 * discards a tap that immediately follows another, so handling runs once.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeDoneAllClickListener extends DebouncingOnClickListener {
  final NoticeActivity$$ViewBinder binder;
  final NoticeActivity activity;

  NoticeDoneAllClickListener(NoticeActivity$$ViewBinder binder, NoticeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBtnDoneAllClick();
  }
}
