/*
 * Forwards a click on a post row's "more" control to the holder's onBtnMoreClick. The ButterKnife
 * debouncing base class filters rapid repeat taps first.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostMoreClickListener extends DebouncingOnClickListener {
  final PostAdapter$ViewHolder$$ViewBinder binder;
  final PostAdapter.ViewHolder holder;
  PostMoreClickListener(PostAdapter$ViewHolder$$ViewBinder binder, PostAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onBtnMoreClick();
  }
}
