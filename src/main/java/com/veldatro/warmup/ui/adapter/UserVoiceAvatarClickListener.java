/*
 * Forwards a click on a user voice message's avatar to the holder's onBtnAvatarClick. The
 * ButterKnife debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserVoiceAvatarClickListener extends DebouncingOnClickListener {
  final SessionContentAdapter$UserVoiceViewHolder$$ViewBinder binder;
  final SessionContentAdapter.UserVoiceViewHolder holder;
  UserVoiceAvatarClickListener(SessionContentAdapter$UserVoiceViewHolder$$ViewBinder binder, SessionContentAdapter.UserVoiceViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnAvatarClick();
  }
}
