/*
 * Forwards a click on an image message's avatar to the holder's onBtnAvatarClick. The ButterKnife
 * debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QiuImageAvatarClickListener extends DebouncingOnClickListener {
  final SessionQiuAdapter$ImageViewHolder$$ViewBinder binder;
  final SessionQiuAdapter.ImageViewHolder holder;
  QiuImageAvatarClickListener(SessionQiuAdapter$ImageViewHolder$$ViewBinder binder, SessionQiuAdapter.ImageViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnAvatarClick();
  }
}
