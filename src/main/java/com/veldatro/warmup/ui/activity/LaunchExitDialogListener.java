/*
 * Dialog button handler that finishes LaunchActivity, whichever button was pressed.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

class LaunchExitDialogListener implements DialogInterface.OnClickListener {

    final LaunchActivity activity;

    LaunchExitDialogListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
