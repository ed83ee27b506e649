/*
 * Forwards a debounced click to WalletHeaderViewHolder.onBtnCashClick.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletCashClickListener extends DebouncingOnClickListener {

    final WalletHeaderViewHolder$$ViewBinder binder;

    final WalletHeaderViewHolder viewHolder;

    WalletCashClickListener(WalletHeaderViewHolder$$ViewBinder binder, WalletHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    /**
     * ButterKnife blocks every debounced click, on this button or others, until its posted task
     * runs.
     */
    @Override
    public void doClick(View v) {
        viewHolder.onBtnCashClick();
    }

}
