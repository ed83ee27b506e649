/*
 * Applies the tap rule on focus changes: with a reply target set, a caret before the prefix end
 * moves to just after the prefix.
 */
package com.veldatro.warmup.ui.activity;

import android.text.TextUtils;
import android.view.View;

class ReplyFocusChangeListener implements View.OnFocusChangeListener {
    final PostActivity activity;

    ReplyFocusChangeListener(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not checked, so the move also runs when the box loses focus.
        if (!TextUtils.isEmpty(this.activity.replyTargetId) && this.activity.edtReply.getSelectionStart() < this.activity.replyTargetPrefix.length()) {
            this.activity.edtReply.setSelection(this.activity.replyTargetPrefix.length());
        }
    }
}
