/*
 * Opens the user detail screen for the inviter of the activity's current invite. The invite is
 * read when the click happens, not when the listener is built.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

class InviterProfileClickListener implements View.OnClickListener {
    final SessionUserActivity activity;

    InviterProfileClickListener(SessionUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UserDetailActivity.start(activity, activity.invite.getInviter().getId());
    }
}
