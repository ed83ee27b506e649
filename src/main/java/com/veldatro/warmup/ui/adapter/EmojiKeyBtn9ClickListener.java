/*
 * Same wiring as the other emoji key listeners: ButterKnife's debounced click reaches the keyboard
 * row holder, which receives the clicked view as a TextView.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap on btn_9 to the same onBtnClick handler the other keys use.
 */
class EmojiKeyBtn9ClickListener extends DebouncingOnClickListener {

    final EmojiKeyboardAdapter$ViewHolder$$ViewBinder binder;
    final EmojiKeyboardAdapter.ViewHolder holder;
    final ButterKnife.Finder finder;

    EmojiKeyBtn9ClickListener(EmojiKeyboardAdapter$ViewHolder$$ViewBinder binder, EmojiKeyboardAdapter.ViewHolder holder, ButterKnife.Finder finder) {
        this.binder = binder;
        this.holder = holder;
        this.finder = finder;
    }

    @Override
    public void doClick(View view) {
        // A failed cast raises a ButterKnife error naming doClick and onBtnClick; the string and
        // index arguments serve only that message.
        holder.onBtnClick(finder.<TextView>castParam(view, "doClick", 0, "onBtnClick", 0));
    }

}
