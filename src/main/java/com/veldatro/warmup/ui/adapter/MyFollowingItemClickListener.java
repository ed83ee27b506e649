/*
 * Relays a tap on a followed-item row to its ViewHolder's item click handler. The debouncing base
 * class suppresses taps repeated in quick succession.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFollowingItemClickListener extends DebouncingOnClickListener {
  final MyFollowingAdapter$ViewHolder$$ViewBinder binder;
  final MyFollowingAdapter.ViewHolder holder;

  MyFollowingItemClickListener(MyFollowingAdapter$ViewHolder$$ViewBinder binder,
      MyFollowingAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnItemClick();
  }
}
