/*
 * Forwards a click on a post row's avatar to the holder's onBtnAvatarClick. The ButterKnife
 * debouncing base class filters rapid repeat taps before doClick is called.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostAvatarClickListener extends DebouncingOnClickListener {
  final PostAdapter$ViewHolder$$ViewBinder binder;
  final PostAdapter.ViewHolder holder;
  PostAvatarClickListener(PostAdapter$ViewHolder$$ViewBinder binder, PostAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnAvatarClick();
  }
}
