/*
 * Forwards a click on a peer voice message's avatar to the holder's onBtnAvatarClick. The
 * ButterKnife debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PeerVoiceAvatarClickListener extends DebouncingOnClickListener {
  final SessionContentAdapter$PeerVoiceViewHolder$$ViewBinder binder;
  final SessionContentAdapter.PeerVoiceViewHolder holder;
  PeerVoiceAvatarClickListener(SessionContentAdapter$PeerVoiceViewHolder$$ViewBinder binder, SessionContentAdapter.PeerVoiceViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnAvatarClick();
  }
}
