package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to WalletCashActivity.onBtnCommitClick. Debouncing keeps a fast double tap from
 * committing the cash-out twice.
 */
class WalletCashCommitClickListener extends DebouncingOnClickListener {
    final WalletCashActivity$$ViewBinder binder;
    final WalletCashActivity activity;

    WalletCashCommitClickListener(WalletCashActivity$$ViewBinder binder, WalletCashActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnCommitClick();
    }
}
