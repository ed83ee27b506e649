/*
 * Forwards a click on a diary record row's play control to that row's ViewHolder. The debouncing
 * base class first drops clicks that arrive in rapid succession.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryPlayClickListener extends DebouncingOnClickListener {
  final DiaryRecordAdapter$ViewHolder$$ViewBinder binder;
  final DiaryRecordAdapter.ViewHolder holder;

  DiaryPlayClickListener(DiaryRecordAdapter$ViewHolder$$ViewBinder binder,
      DiaryRecordAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnPlayClick();
  }
}
