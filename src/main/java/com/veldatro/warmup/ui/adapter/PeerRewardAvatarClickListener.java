/*
 * Forwards a click on the peer reward row's avatar to the holder's onBtnAvatarClick. The
 * ButterKnife debouncing base class drops rapid repeat taps, so one tap triggers one call.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PeerRewardAvatarClickListener extends DebouncingOnClickListener {
  final SessionContentAdapter$PeerRewardViewHolder$$ViewBinder binder;
  final SessionContentAdapter.PeerRewardViewHolder holder;
  PeerRewardAvatarClickListener(SessionContentAdapter$PeerRewardViewHolder$$ViewBinder binder, SessionContentAdapter.PeerRewardViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnAvatarClick();
  }
}
