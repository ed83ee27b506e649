package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

class UserDetailCancelListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    UserDetailCancelListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This dialog answer still follows, and the button index is not checked.
        activity.follow();
    }
}
