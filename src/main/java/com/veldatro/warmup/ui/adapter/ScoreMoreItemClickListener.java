/*
 * Forwards a click on the score list's "more" row to the holder's onBtnItemClick. The ButterKnife
 * debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScoreMoreItemClickListener extends DebouncingOnClickListener {
  final ScoreAdapter$MoreViewHolder$$ViewBinder binder;
  final ScoreAdapter.MoreViewHolder holder;
  ScoreMoreItemClickListener(ScoreAdapter$MoreViewHolder$$ViewBinder binder, ScoreAdapter.MoreViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnItemClick();
  }
}
