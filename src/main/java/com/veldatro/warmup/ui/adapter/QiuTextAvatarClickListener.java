/*
 * Forwards a click on a text message's avatar to the holder's onBtnAvatarClick. The ButterKnife
 * debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QiuTextAvatarClickListener extends DebouncingOnClickListener {
  final SessionQiuAdapter$TextQiuViewHolder$$ViewBinder binder;
  final SessionQiuAdapter.TextQiuViewHolder holder;
  QiuTextAvatarClickListener(SessionQiuAdapter$TextQiuViewHolder$$ViewBinder binder, SessionQiuAdapter.TextQiuViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnAvatarClick();
  }
}
