/*
 * Forwards a tap on a vote post's other item to the same onBtnItemClick as
 * VotePostItemClickListener2. The debouncing base class drops rapid repeat taps.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VotePostOtherItemClickListener extends DebouncingOnClickListener {
  final ForumPostAdapter$VotePostViewHolder$$ViewBinder binder;
  final ForumPostAdapter.VotePostViewHolder holder;

  VotePostOtherItemClickListener(ForumPostAdapter$VotePostViewHolder$$ViewBinder binder,
      ForumPostAdapter.VotePostViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnItemClick();
  }
}
