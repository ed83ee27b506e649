/*
 * Forwards a click to WalletCashAccountModifyActivity.onBtnCancelClick. DebouncingOnClickListener
 * drops further taps that arrive in quick succession, so doClick runs once per burst.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CashAccountCancelClickListener extends DebouncingOnClickListener {
    final WalletCashAccountModifyActivity$$ViewBinder binder;
    final WalletCashAccountModifyActivity activity;

    CashAccountCancelClickListener(WalletCashAccountModifyActivity$$ViewBinder binder, WalletCashAccountModifyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnCancelClick();
    }
}
