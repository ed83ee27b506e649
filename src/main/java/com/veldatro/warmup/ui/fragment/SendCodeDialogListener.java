/*
 * On confirm, sends a new code to phone if the throttle allows it, and otherwise goes straight to
 * the next registration step.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.DialogInterface;

import app.prefs.ThrottleTimestamps;

/**
 * Confirm button of the send-code dialog.
 */
class SendCodeDialogListener implements DialogInterface.OnClickListener {

    final EntryRegisterFragment fragment;
    final String phone;

    SendCodeDialogListener(EntryRegisterFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // When this returns false, no request goes out and no time is recorded, because only
        // SendCodeCallback marks the time, after a successful send.
        if (ThrottleTimestamps.canSendNewVerification(fragment.getActivity())) {
            fragment.sendCode(phone);
        } else {
            fragment.goToRegisterNext(phone);
        }
    }
}
