/*
 * Routes a debounced click to the post essay header holder's avatar handler, onBtnAvatarClick; the
 * binder and holder are fixed when the listener is built.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {
  final PostEssayHeaderViewHolder$$ViewBinder binder;
  final PostEssayHeaderViewHolder holder;

  AvatarClickListener(PostEssayHeaderViewHolder$$ViewBinder binder, PostEssayHeaderViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnAvatarClick();
  }
}
