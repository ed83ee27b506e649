/*
 * Forwards a click on a user text message's avatar to the holder's onBtnAvatarClick. Rapid repeat
 * taps are filtered by the ButterKnife debouncing base class before doClick runs.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserTextAvatarClickListener extends DebouncingOnClickListener {
  final SessionContentAdapter$UserTextViewHolder$$ViewBinder binder;
  final SessionContentAdapter.UserTextViewHolder holder;
  UserTextAvatarClickListener(SessionContentAdapter$UserTextViewHolder$$ViewBinder binder, SessionContentAdapter.UserTextViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnAvatarClick();
  }
}
