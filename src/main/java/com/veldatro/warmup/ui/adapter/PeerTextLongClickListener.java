/*
 * Passes a long press on a peer text message to the holder's onBtnTextLongClick. Its boolean is
 * returned unchanged, so true marks the long press as consumed.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

class PeerTextLongClickListener implements View.OnLongClickListener {
  final SessionContentAdapter$PeerTextViewHolder$$ViewBinder binder;
  final SessionContentAdapter.PeerTextViewHolder holder;
  PeerTextLongClickListener(SessionContentAdapter$PeerTextViewHolder$$ViewBinder binder, SessionContentAdapter.PeerTextViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public boolean onLongClick(View view) {
    return holder.onBtnTextLongClick();
  }
}
