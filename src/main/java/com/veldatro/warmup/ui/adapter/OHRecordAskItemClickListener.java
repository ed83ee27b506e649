/*
 * Forwards a tap on an ask record item to its ItemViewHolder. The debouncing base class swallows
 * taps that come in rapid succession.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OHRecordAskItemClickListener extends DebouncingOnClickListener {
  final OHRecordAskAdapter$ItemViewHolder$$ViewBinder binder;
  final OHRecordAskAdapter.ItemViewHolder holder;

  OHRecordAskItemClickListener(OHRecordAskAdapter$ItemViewHolder$$ViewBinder binder,
      OHRecordAskAdapter.ItemViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnItemClick();
  }
}
