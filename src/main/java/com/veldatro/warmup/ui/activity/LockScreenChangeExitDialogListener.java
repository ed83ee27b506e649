/*
 * Dialog button handler that calls LockScreenChangeActivity.logoutToMain, whichever button was
 * pressed.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

class LockScreenChangeExitDialogListener implements DialogInterface.OnClickListener {

    final LockScreenChangeActivity activity;

    LockScreenChangeExitDialogListener(LockScreenChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logoutToMain();
    }
}
