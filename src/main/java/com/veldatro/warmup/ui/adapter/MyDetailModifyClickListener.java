/*
 * Passes a tap on a detail row's modify button to that row's ViewHolder. The debouncing base class
 * drops taps that arrive in quick succession.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyDetailModifyClickListener extends DebouncingOnClickListener {
  final MyDetailAdapter$ViewHolder$$ViewBinder binder;
  final MyDetailAdapter.ViewHolder holder;

  MyDetailModifyClickListener(MyDetailAdapter$ViewHolder$$ViewBinder binder,
      MyDetailAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnModifyClick();
  }
}
