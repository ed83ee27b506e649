/*
 * Forwards a click on an image message's bubble to the holder's onBtnBubbleClick. The ButterKnife
 * debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QiuImageBubbleClickListener extends DebouncingOnClickListener {
  final SessionQiuAdapter$ImageViewHolder$$ViewBinder binder;
  final SessionQiuAdapter.ImageViewHolder holder;
  QiuImageBubbleClickListener(SessionQiuAdapter$ImageViewHolder$$ViewBinder binder, SessionQiuAdapter.ImageViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnBubbleClick();
  }
}
