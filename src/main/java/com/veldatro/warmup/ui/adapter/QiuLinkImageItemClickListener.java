/*
 * Forwards a click on a link-with-image item to the holder's onBtnItemClick. The ButterKnife
 * debouncing base class filters rapid repeat taps before doClick is reached.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QiuLinkImageItemClickListener extends DebouncingOnClickListener {
  final SessionQiuAdapter$LinkImageViewHolder$$ViewBinder binder;
  final SessionQiuAdapter.LinkImageViewHolder holder;
  QiuLinkImageItemClickListener(SessionQiuAdapter$LinkImageViewHolder$$ViewBinder binder, SessionQiuAdapter.LinkImageViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnItemClick();
  }
}
