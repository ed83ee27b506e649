/*
 * Forwards a tap on a vote post item to the VotePostViewHolder's item click handler. The
 * debouncing base class discards taps that repeat too quickly.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VotePostItemClickListener2 extends DebouncingOnClickListener {
  final ForumPostAdapter$VotePostViewHolder$$ViewBinder binder;
  final ForumPostAdapter.VotePostViewHolder holder;

  VotePostItemClickListener2(ForumPostAdapter$VotePostViewHolder$$ViewBinder binder,
      ForumPostAdapter.VotePostViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnItemClick();
  }
}
