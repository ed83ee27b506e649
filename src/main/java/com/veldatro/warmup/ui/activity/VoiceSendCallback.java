/*
 * Once the request returns a Voice, sends a voice message with that Voice's id on the user session
 * screen. The same display dialog is handed on.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.media.Voice;
import com.veldatro.warmup.ui.dialog.SessionVoiceDisplayDialog;

import retrofit.client.Response;
import net.ProgressCallback;

class VoiceSendCallback extends ProgressCallback<Voice> {
    final SessionUserActivity activity;
    final SessionVoiceDisplayDialog dialog;

    VoiceSendCallback(SessionUserActivity activity, Context context, SessionVoiceDisplayDialog dialog) {
        super(context);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void deliverSuccess(Voice voice, Response response) {
        // There is no error override, so failures use the base ProgressCallback handling and the
        // dialog is left as it is.
        activity.sendVoiceMessage(voice.getId(), dialog);
    }
}
