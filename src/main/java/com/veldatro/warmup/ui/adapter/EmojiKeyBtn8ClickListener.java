/*
 * Debounced click listener for one emoji key that passes the tapped view, cast to TextView, to the
 * view holder's onBtnClick handler.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class EmojiKeyBtn8ClickListener extends DebouncingOnClickListener {

    final EmojiKeyboardAdapter$ViewHolder$$ViewBinder binder;
    final EmojiKeyboardAdapter.ViewHolder holder;
    final ButterKnife.Finder finder;

    EmojiKeyBtn8ClickListener(EmojiKeyboardAdapter$ViewHolder$$ViewBinder binder, EmojiKeyboardAdapter.ViewHolder holder, ButterKnife.Finder finder) {
        this.binder = binder;
        this.holder = holder;
        this.finder = finder;
    }

    @Override
    public void doClick(View view) {
        // castParam casts the view to TextView; the method names and indexes only label the error
        // ButterKnife throws if that cast fails.
        holder.onBtnClick(finder.<TextView>castParam(view, "doClick", 0, "onBtnClick", 0));
    }

}
