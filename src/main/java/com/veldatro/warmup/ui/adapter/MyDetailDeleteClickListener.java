/*
 * Sends a tap on a detail row's delete button to the row's ViewHolder. The debouncing base class
 * filters out rapid repeated taps before the holder sees them.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyDetailDeleteClickListener extends DebouncingOnClickListener {
  final MyDetailAdapter$ViewHolder$$ViewBinder binder;
  final MyDetailAdapter.ViewHolder holder;

  MyDetailDeleteClickListener(MyDetailAdapter$ViewHolder$$ViewBinder binder,
      MyDetailAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnDeleteClick();
  }
}
