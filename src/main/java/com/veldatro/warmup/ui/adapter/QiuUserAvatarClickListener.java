/*
 * Forwards a click on a user text message's avatar to the holder's onBtnAvatarClick. The
 * ButterKnife debouncing base class filters rapid repeat taps first.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QiuUserAvatarClickListener extends DebouncingOnClickListener {
  final SessionQiuAdapter$TextUserViewHolder$$ViewBinder binder;
  final SessionQiuAdapter.TextUserViewHolder holder;
  QiuUserAvatarClickListener(SessionQiuAdapter$TextUserViewHolder$$ViewBinder binder, SessionQiuAdapter.TextUserViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnAvatarClick();
  }
}
