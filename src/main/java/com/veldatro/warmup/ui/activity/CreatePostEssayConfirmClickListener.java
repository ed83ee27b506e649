/*
 * Submits the essay once the confirmation dialog is accepted. The title is read from edtTitle and
 * trimmed at click time, while the body text was captured when the listener was built.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

class CreatePostEssayConfirmClickListener implements DialogInterface.OnClickListener {

    final CreatePostEssayActivity activity;

    final String text;

    CreatePostEssayConfirmClickListener(CreatePostEssayActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitPost(
                activity.edtTitle.getText().toString().trim(),
                text
        );
    }
}
