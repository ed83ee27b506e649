/*
 * On a press in the logout dialog it clears the login session, then returns to MainActivity with
 * EXTRA_BACK_TO_ENTRY set to true.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import app.prefs.LoginSession;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    LogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginSession.logout(activity);
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity, delivering this intent
        // to it and removing the activities above it, SettingActivity included.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(MainActivity.EXTRA_BACK_TO_ENTRY, true);
        activity.startActivity(intent);
    }
}
