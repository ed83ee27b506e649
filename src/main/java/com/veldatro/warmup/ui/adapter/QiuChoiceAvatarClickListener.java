/*
 * Forwards a click on a choice message's avatar to the holder's onBtnAvatarClick. The ButterKnife
 * debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QiuChoiceAvatarClickListener extends DebouncingOnClickListener {
  final SessionQiuAdapter$ChoiceViewHolder$$ViewBinder binder;
  final SessionQiuAdapter.ChoiceViewHolder holder;
  QiuChoiceAvatarClickListener(SessionQiuAdapter$ChoiceViewHolder$$ViewBinder binder, SessionQiuAdapter.ChoiceViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnAvatarClick();
  }
}
