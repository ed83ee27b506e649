/*
 * Handles the OK button of the dialog shown after a successful phone change by sending the user
 * back to MainActivity with the back-to-entry extra set.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ChangePhoneNextReloginDialogListener implements DialogInterface.OnClickListener {
    final ChangePhoneNextSubmitCallback owner;

    ChangePhoneNextReloginDialogListener(ChangePhoneNextSubmitCallback changePhoneNextSubmitCallback) {
        this.owner = changePhoneNextSubmitCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(this.owner.activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and finishes the activities
        // above it, instead of stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(MainActivity.EXTRA_BACK_TO_ENTRY, true);
        this.owner.activity.startActivity(intent);
    }
}
