/*
 * Forwards a click on a plain link item to the holder's onBtnItemClick. The ButterKnife debouncing
 * base class filters rapid repeat taps before doClick is reached.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QiuLinkNormalItemClickListener extends DebouncingOnClickListener {
  final SessionQiuAdapter$LinkNormalViewHolder$$ViewBinder binder;
  final SessionQiuAdapter.LinkNormalViewHolder holder;
  QiuLinkNormalItemClickListener(SessionQiuAdapter$LinkNormalViewHolder$$ViewBinder binder, SessionQiuAdapter.LinkNormalViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnItemClick();
  }
}
