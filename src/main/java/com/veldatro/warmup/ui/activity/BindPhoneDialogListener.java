/*
 * Dialog click handler that opens BindPhoneActivity from the given activity. The which index is
 * ignored, so any button wired to this listener starts the bind flow.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;

final class BindPhoneDialogListener implements DialogInterface.OnClickListener {

    final Activity activity;

    BindPhoneDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BindPhoneActivity.start(activity);
    }

}
