/*
 * Relays a debounced click to the wallet header holder's onBtnChargeClick, with ButterKnife
 * dropping taps until its posted re-enable.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletChargeClickListener extends DebouncingOnClickListener {

    final WalletHeaderViewHolder$$ViewBinder binder;

    final WalletHeaderViewHolder viewHolder;

    WalletChargeClickListener(WalletHeaderViewHolder$$ViewBinder binder, WalletHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnChargeClick();
    }

}
