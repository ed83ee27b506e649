/*
 * Passes a long press on a user text message to the holder's onBtnTextLongClick. Its boolean is
 * returned unchanged, so true marks the long press as consumed.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

class UserTextLongClickListener implements View.OnLongClickListener {
  final SessionContentAdapter$UserTextViewHolder$$ViewBinder binder;
  final SessionContentAdapter.UserTextViewHolder holder;
  UserTextLongClickListener(SessionContentAdapter$UserTextViewHolder$$ViewBinder binder, SessionContentAdapter.UserTextViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public boolean onLongClick(View view) {
    return holder.onBtnTextLongClick();
  }
}
