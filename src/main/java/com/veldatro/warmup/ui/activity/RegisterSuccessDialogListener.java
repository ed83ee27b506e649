/*
 * Button handler for the registration-success dialog. It passes the phone kept by the owning
 * RegisterCallback to the activity's goToLogin.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

class RegisterSuccessDialogListener implements DialogInterface.OnClickListener {
    final RegisterCallback owner;

    RegisterSuccessDialogListener(RegisterCallback registerCallback) {
        this.owner = registerCallback;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.goToLogin(this.owner.phone);
    }
}
