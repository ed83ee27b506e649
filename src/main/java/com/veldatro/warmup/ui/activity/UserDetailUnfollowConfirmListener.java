package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

class UserDetailUnfollowConfirmListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    UserDetailUnfollowConfirmListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This dialog answer unfollows, and the button index is not checked.
        activity.unfollow();
    }
}
