/*
 * Dismiss handler for the cash-apply success dialog. It reaches WalletCashActivity through the
 * owning CashApplyCallback, reports RESULT_OK and finishes, whichever way the dialog closed.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;

class CashApplyDismissListener implements DialogInterface.OnDismissListener {

    final CashApplyCallback owner;

    CashApplyDismissListener(CashApplyCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();
    }
}
