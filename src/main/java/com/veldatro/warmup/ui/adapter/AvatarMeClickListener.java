/*
 * Routes a click on its view to the session row holder's onBtnAvatarMeClick.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarMeClickListener extends DebouncingOnClickListener {
  final SessionRecordAdapter$ViewHolder$$ViewBinder binder;
  final SessionRecordAdapter.ViewHolder holder;

  AvatarMeClickListener(SessionRecordAdapter$ViewHolder$$ViewBinder binder, SessionRecordAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base ignores repeat clicks in quick succession, so rapid taps reach the
    // handler once.
    holder.onBtnAvatarMeClick();
  }
}
