package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to WalletActivity.onBtnFaqClick. The debouncing base drops repeated taps made
 * in quick succession.
 */
class WalletFaqClickListener extends DebouncingOnClickListener {
    final WalletActivity$$ViewBinder binder;
    final WalletActivity activity;

    WalletFaqClickListener(WalletActivity$$ViewBinder binder, WalletActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnFaqClick();
    }
}
