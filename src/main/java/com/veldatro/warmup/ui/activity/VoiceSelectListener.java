/*
 * Chooses how a recorded voice picked in the display dialog is sent.
 */
package com.veldatro.warmup.ui.activity;

import android.text.TextUtils;

import com.veldatro.warmup.ui.dialog.SessionVoiceDisplayDialog;

class VoiceSelectListener implements SessionVoiceDisplayDialog.SendListener {
    final SessionUserActivity activity;
    final SessionVoiceDisplayDialog dialog;

    VoiceSelectListener(SessionUserActivity activity, SessionVoiceDisplayDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSend(String path) {
        // A non-empty invite id goes through acceptInviteAndSend with type "voice", which matches
        // the non-text branch of SessionConversationCallback. Otherwise the file path goes
        // straight to uploadVoice.
        if (!TextUtils.isEmpty(activity.inviteId)) {
            activity.acceptInviteAndSend("voice", path, dialog);
        } else {
            activity.uploadVoice(path, dialog);
        }
    }
}
