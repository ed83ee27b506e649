/*
 * Pressing this dialog button submits the post through CreatePostTextActivity.submitPost, using
 * the text captured when the listener was created.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

class CreatePostTextDraftClickListener implements DialogInterface.OnClickListener {

    final CreatePostTextActivity activity;

    final String text;

    CreatePostTextDraftClickListener(CreatePostTextActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitPost(text);
    }
}
