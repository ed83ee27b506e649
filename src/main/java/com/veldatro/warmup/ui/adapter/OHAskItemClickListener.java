/*
 * Hands a tap on an ask list row to that row's ViewHolder. The debouncing base class first
 * discards taps that repeat too quickly.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OHAskItemClickListener extends DebouncingOnClickListener {
  final OHAskItemAdapter$ViewHolder$$ViewBinder binder;
  final OHAskItemAdapter.ViewHolder holder;

  OHAskItemClickListener(OHAskItemAdapter$ViewHolder$$ViewBinder binder,
      OHAskItemAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnItemClick();
  }
}
