/*
 * Passes a tap on a reply row's play button to that row's ViewHolder. The debouncing base class
 * filters out taps repeated in quick succession.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OHRecordReplyPlayClickListener extends DebouncingOnClickListener {
  final OHRecordReplyAdapter$ViewHolder$$ViewBinder binder;
  final OHRecordReplyAdapter.ViewHolder holder;

  OHRecordReplyPlayClickListener(OHRecordReplyAdapter$ViewHolder$$ViewBinder binder,
      OHRecordReplyAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnPlayClick();
  }
}
