/*
 * Routes a click on the backspace view to the emoji keyboard holder's onBtnBackspaceClick.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmojiBackspaceClickListener extends DebouncingOnClickListener {
  final EmojiKeyboardAdapter$ViewHolder$$ViewBinder binder;
  final EmojiKeyboardAdapter.ViewHolder holder;

  EmojiBackspaceClickListener(EmojiKeyboardAdapter$ViewHolder$$ViewBinder binder, EmojiKeyboardAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base ignores repeat clicks in quick succession, so a burst of taps fires only
    // one call.
    holder.onBtnBackspaceClick();
  }
}
