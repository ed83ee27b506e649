/*
 * Forwards a click on a diary row's delete control to the holder's onBtnDeleteClick. The
 * ButterKnife debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryDeleteClickListener extends DebouncingOnClickListener {
  final DiaryRecordAdapter$ViewHolder$$ViewBinder binder;
  final DiaryRecordAdapter.ViewHolder holder;
  DiaryDeleteClickListener(DiaryRecordAdapter$ViewHolder$$ViewBinder binder, DiaryRecordAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnDeleteClick();
  }
}
