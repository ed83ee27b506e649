/*
 * Routes a click on the wallet list's extra row to the MoreViewHolder's onBtnItemClick.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreItemClickListener extends DebouncingOnClickListener {
  final WalletAdapter$MoreViewHolder$$ViewBinder binder;
  final WalletAdapter.MoreViewHolder holder;

  MoreItemClickListener(WalletAdapter$MoreViewHolder$$ViewBinder binder, WalletAdapter.MoreViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base ignores repeat clicks in quick succession, so rapid taps reach the
    // handler once.
    holder.onBtnItemClick();
  }
}
