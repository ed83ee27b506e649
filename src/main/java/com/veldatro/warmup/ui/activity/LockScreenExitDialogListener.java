/*
 * Dialog button handler that calls LockScreenActivity.logoutToEntry, whichever button was pressed.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

class LockScreenExitDialogListener implements DialogInterface.OnClickListener {

    final LockScreenActivity activity;

    LockScreenExitDialogListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logoutToEntry();
    }
}
