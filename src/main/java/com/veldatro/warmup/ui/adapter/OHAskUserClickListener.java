/*
 * Sends a tap on an ask row's user area to that row's ViewHolder. The debouncing base class drops
 * taps that repeat too quickly.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OHAskUserClickListener extends DebouncingOnClickListener {
  final OHAskItemAdapter$ViewHolder$$ViewBinder binder;
  final OHAskItemAdapter.ViewHolder holder;

  OHAskUserClickListener(OHAskItemAdapter$ViewHolder$$ViewBinder binder,
      OHAskItemAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnUserClick();
  }
}
