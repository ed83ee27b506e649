/*
 * Forwards a tap on a main service list item to that item's ViewHolder. The debouncing base class
 * ignores taps that follow each other too quickly.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainServiceItemClickListener extends DebouncingOnClickListener {
  final MainServiceAdapter$ViewHolder$$ViewBinder binder;
  final MainServiceAdapter.ViewHolder holder;

  MainServiceItemClickListener(MainServiceAdapter$ViewHolder$$ViewBinder binder,
      MainServiceAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnItemClick();
  }
}
