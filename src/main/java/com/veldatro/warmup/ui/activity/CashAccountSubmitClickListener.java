/*
 * Forwards a click to WalletCashAccountModifyActivity.onBtnSubmitClick. Debouncing in the base
 * class keeps a quick double tap from submitting twice in a row.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CashAccountSubmitClickListener extends DebouncingOnClickListener {
    final WalletCashAccountModifyActivity$$ViewBinder binder;
    final WalletCashAccountModifyActivity activity;

    CashAccountSubmitClickListener(WalletCashAccountModifyActivity$$ViewBinder binder, WalletCashAccountModifyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnSubmitClick();
    }
}
