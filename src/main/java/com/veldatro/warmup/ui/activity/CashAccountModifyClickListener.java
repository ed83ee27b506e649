/*
 * Forwards a click to WalletCashAccountActivity.onBtnAccountModifyClick. The
 * DebouncingOnClickListener base collapses rapid repeated taps into one doClick call.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CashAccountModifyClickListener extends DebouncingOnClickListener {
    final WalletCashAccountActivity$$ViewBinder binder;
    final WalletCashAccountActivity activity;

    CashAccountModifyClickListener(WalletCashAccountActivity$$ViewBinder binder, WalletCashAccountActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnAccountModifyClick();
    }
}
