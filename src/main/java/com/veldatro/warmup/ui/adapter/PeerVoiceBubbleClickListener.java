/*
 * Forwards a click on a peer voice message's bubble to the holder's onBtnBubbleClick. The
 * ButterKnife debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PeerVoiceBubbleClickListener extends DebouncingOnClickListener {
  final SessionContentAdapter$PeerVoiceViewHolder$$ViewBinder binder;
  final SessionContentAdapter.PeerVoiceViewHolder holder;
  PeerVoiceBubbleClickListener(SessionContentAdapter$PeerVoiceViewHolder$$ViewBinder binder, SessionContentAdapter.PeerVoiceViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnBubbleClick();
  }
}
