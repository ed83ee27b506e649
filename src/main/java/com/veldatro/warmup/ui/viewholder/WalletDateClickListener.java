/*
 * Calls WalletHeaderViewHolder.onBtnDateClick when a click gets through ButterKnife's shared
 * enabled flag.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletDateClickListener extends DebouncingOnClickListener {

    final WalletHeaderViewHolder$$ViewBinder binder;

    final WalletHeaderViewHolder viewHolder;

    WalletDateClickListener(WalletHeaderViewHolder$$ViewBinder binder, WalletHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    /**
     * The clicked view is not forwarded; the holder method takes no arguments.
     */
    @Override
    public void doClick(View v) {
        viewHolder.onBtnDateClick();
    }

}
