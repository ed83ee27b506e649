package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

import app.prefs.LoginSession;

class UserDetailFollowTipListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    UserDetailFollowTipListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The session flag is disabled before the toggle starts. The button index is not
        // checked.
        LoginSession.disableFollowFirstTop(activity);
        activity.toggleFollow();
    }
}
