/*
 * Routes a click on a warmer list row to its holder's onBtnItemClick.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarmerItemClickListener extends DebouncingOnClickListener {
  final WarmerItemAdapter$ViewHolder$$ViewBinder binder;
  final WarmerItemAdapter.ViewHolder holder;

  WarmerItemClickListener(WarmerItemAdapter$ViewHolder$$ViewBinder binder, WarmerItemAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base ignores repeat clicks in quick succession, so a burst of taps calls the
    // handler only once.
    holder.onBtnItemClick();
  }
}
