/*
 * Keeps the caret after the reply-target prefix when PostActivity's reply box is tapped, so typed
 * text does not land inside the prefix.
 */
package com.veldatro.warmup.ui.activity;

import android.text.TextUtils;
import android.view.View;

class ReplyClickListener implements View.OnClickListener {
    final PostActivity activity;

    ReplyClickListener(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override
    public void onClick(View v) {
        // Only while a reply target is set; a caret at or past the prefix end stays put.
        if (!TextUtils.isEmpty(this.activity.replyTargetId) && this.activity.edtReply.getSelectionStart() < this.activity.replyTargetPrefix.length()) {
            this.activity.edtReply.setSelection(this.activity.replyTargetPrefix.length());
        }
    }
}
