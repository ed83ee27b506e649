/*
 * Dialog click handler that opens WalletCashAccountModifyActivity with null as the account
 * argument, whichever dialog button was pressed.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;

final class ModifyAccountDialogListener implements DialogInterface.OnClickListener {

    final Activity activity;

    ModifyAccountDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WalletCashAccountModifyActivity.start(activity, null);
    }

}
