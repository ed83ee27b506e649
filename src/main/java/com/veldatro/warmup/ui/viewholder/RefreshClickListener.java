/*
 * Routes a debounced click to the ask home header holder's onBtnRefreshClick; the binder and
 * holder are fixed when the listener is built.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefreshClickListener extends DebouncingOnClickListener {
  final OHAskHomeHeaderViewHolder$$ViewBinder binder;
  final OHAskHomeHeaderViewHolder holder;

  RefreshClickListener(OHAskHomeHeaderViewHolder$$ViewBinder binder, OHAskHomeHeaderViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnRefreshClick();
  }
}
