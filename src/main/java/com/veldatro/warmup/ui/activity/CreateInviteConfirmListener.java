package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

/**
 * The invite form's confirm button: sends the invite to the user the screen was opened for, with
 * the text and the checked title as it stands now.
 */
class CreateInviteConfirmListener implements DialogInterface.OnClickListener {

    final CreateInviteActivity activity;

    CreateInviteConfirmListener(CreateInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.createInvite(activity.userId, activity.edtText.getText().toString(), activity.getSelectedTitle());
    }
}
