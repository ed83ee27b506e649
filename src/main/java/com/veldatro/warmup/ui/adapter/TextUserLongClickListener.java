/*
 * Routes a long press on a user text row to the holder's onBtnTextLongClick, with no debouncing
 * since it implements the plain listener interface.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

class TextUserLongClickListener implements View.OnLongClickListener {
  final SessionQiuAdapter$TextUserViewHolder$$ViewBinder binder;
  final SessionQiuAdapter.TextUserViewHolder holder;

  TextUserLongClickListener(SessionQiuAdapter$TextUserViewHolder$$ViewBinder binder, SessionQiuAdapter.TextUserViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    // Android treats a true result as consuming the long press, so the holder's answer decides
    // whether the press also counts as a click.
    return holder.onBtnTextLongClick();
  }
}
