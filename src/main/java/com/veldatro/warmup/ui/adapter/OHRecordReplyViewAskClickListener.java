/*
 * Relays a tap on a reply row's view-ask control to its ViewHolder. The debouncing base class
 * drops taps that arrive too quickly after one another.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OHRecordReplyViewAskClickListener extends DebouncingOnClickListener {
  final OHRecordReplyAdapter$ViewHolder$$ViewBinder binder;
  final OHRecordReplyAdapter.ViewHolder holder;

  OHRecordReplyViewAskClickListener(OHRecordReplyAdapter$ViewHolder$$ViewBinder binder,
      OHRecordReplyAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnViewAskClick();
  }
}
