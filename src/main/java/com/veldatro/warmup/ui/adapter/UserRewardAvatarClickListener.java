/*
 * Forwards a click on the user reward row's avatar to the holder's onBtnAvatarClick. The
 * ButterKnife debouncing base class drops rapid repeat taps, so one tap triggers one call.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserRewardAvatarClickListener extends DebouncingOnClickListener {
  final SessionContentAdapter$UserRewardViewHolder$$ViewBinder binder;
  final SessionContentAdapter.UserRewardViewHolder holder;
  UserRewardAvatarClickListener(SessionContentAdapter$UserRewardViewHolder$$ViewBinder binder, SessionContentAdapter.UserRewardViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnAvatarClick();
  }
}
