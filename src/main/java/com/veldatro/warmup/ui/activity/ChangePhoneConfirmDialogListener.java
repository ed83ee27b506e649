/*
 * On a confirm-dialog click, sends a verification code to the new phone when the throttle allows
 * one; otherwise it goes straight to the next change-phone step and reuses the code already sent.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

import app.prefs.ThrottleTimestamps;

class ChangePhoneConfirmDialogListener implements DialogInterface.OnClickListener {

    final ChangePhoneActivity activity;
    final String phone;

    ChangePhoneConfirmDialogListener(ChangePhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (ThrottleTimestamps.canSendNewVerification(activity))
            activity.sendPhoneVerifyCode(phone);
        else activity.gotoChangePhoneNext(phone);
    }

}
