/*
 * Forwards a click on a peer text message's avatar to the holder's onBtnAvatarClick. Rapid repeat
 * taps are filtered by the ButterKnife debouncing base class before doClick runs.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PeerTextAvatarClickListener extends DebouncingOnClickListener {
  final SessionContentAdapter$PeerTextViewHolder$$ViewBinder binder;
  final SessionContentAdapter.PeerTextViewHolder holder;
  PeerTextAvatarClickListener(SessionContentAdapter$PeerTextViewHolder$$ViewBinder binder, SessionContentAdapter.PeerTextViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnAvatarClick();
  }
}
