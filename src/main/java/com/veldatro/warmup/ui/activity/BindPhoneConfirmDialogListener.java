/*
 * On a confirm-dialog click, requests a new verification code for the phone when the throttle
 * allows one; otherwise it goes straight to the next step and reuses the code already sent.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

import app.prefs.ThrottleTimestamps;

class BindPhoneConfirmDialogListener implements DialogInterface.OnClickListener {

    final BindPhoneActivity activity;
    final String phone;

    BindPhoneConfirmDialogListener(BindPhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (ThrottleTimestamps.canSendNewVerification(activity))
            activity.sendVerificationCode(phone);
        else activity.goToNextStep(phone);
    }

}
