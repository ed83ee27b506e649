package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding for an item icon of the add keyboard; the base class drops repeat taps.
 */
class AddKeyboardItemClickListener extends DebouncingOnClickListener {

    final AddKeyboardFragment$ViewHolder$$ViewBinder binder;
    final AddKeyboardFragment.ViewHolder holder;

    AddKeyboardItemClickListener(AddKeyboardFragment$ViewHolder$$ViewBinder binder, AddKeyboardFragment.ViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.onBtnItemClick();
    }
}
