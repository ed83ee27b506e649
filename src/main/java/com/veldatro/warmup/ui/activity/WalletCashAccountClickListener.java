package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to WalletCashActivity.onBtnCashAccountClick. The debouncing base class ignores
 * taps that arrive right after one is handled.
 */
class WalletCashAccountClickListener extends DebouncingOnClickListener {
    final WalletCashActivity$$ViewBinder binder;
    final WalletCashActivity activity;

    WalletCashAccountClickListener(WalletCashActivity$$ViewBinder binder, WalletCashActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnCashAccountClick();
    }
}
