/*
 * Passes a long press on a text message to the holder's onBtnTextLongClick. Returning its result
 * means true marks the press as consumed.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

class QiuTextLongClickListener implements View.OnLongClickListener {
  final SessionQiuAdapter$TextQiuViewHolder$$ViewBinder binder;
  final SessionQiuAdapter.TextQiuViewHolder holder;
  QiuTextLongClickListener(SessionQiuAdapter$TextQiuViewHolder$$ViewBinder binder, SessionQiuAdapter.TextQiuViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public boolean onLongClick(View view) {
    return holder.onBtnTextLongClick();
  }
}
