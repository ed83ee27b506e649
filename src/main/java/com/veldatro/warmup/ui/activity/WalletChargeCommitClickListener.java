package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to WalletChargeActivity.onBtnCommitClick. The debouncing base turns a burst of
 * rapid taps into one commit call.
 */
class WalletChargeCommitClickListener extends DebouncingOnClickListener {
    final WalletChargeActivity$$ViewBinder binder;
    final WalletChargeActivity activity;

    WalletChargeCommitClickListener(WalletChargeActivity$$ViewBinder binder, WalletChargeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnCommitClick();
    }
}
