/*
 * Forwards a debounced click on one emoji key to the keyboard holder's onBtnClick, passing the
 * clicked view as a TextView.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class EmojiKeyBtn7ClickListener extends DebouncingOnClickListener {
  final EmojiKeyboardAdapter$ViewHolder$$ViewBinder binder;
  final EmojiKeyboardAdapter.ViewHolder holder;
  final ButterKnife.Finder finder;

  EmojiKeyBtn7ClickListener(EmojiKeyboardAdapter$ViewHolder$$ViewBinder binder, EmojiKeyboardAdapter.ViewHolder holder, ButterKnife.Finder finder) {
    this.binder = binder;
    this.holder = holder;
    this.finder = finder;
  }

  @Override
  public void doClick(View view) {
    // castParam casts the view, and if it is not a TextView it throws with a message naming
    // doClick and onBtnClick argument 0.
    holder.onBtnClick((TextView) finder.castParam(view, "doClick", 0, "onBtnClick", 0));
  }
}
