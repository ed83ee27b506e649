/*
 * Routes a debounced click to the post essay header holder's onBtnLikeClick; the binder and holder
 * are fixed when the listener is built.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LikeClickListener extends DebouncingOnClickListener {
  final PostEssayHeaderViewHolder$$ViewBinder binder;
  final PostEssayHeaderViewHolder holder;

  LikeClickListener(PostEssayHeaderViewHolder$$ViewBinder binder, PostEssayHeaderViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnLikeClick();
  }
}
