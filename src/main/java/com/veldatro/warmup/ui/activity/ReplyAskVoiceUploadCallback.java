/*
 * First step of a voice reply. Once the recording is uploaded, the returned Voice's id goes to the
 * activity's sendReply. Errors are not overridden here, so the base ProgressCallback reports them.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.media.Voice;

import net.ProgressCallback;
import retrofit.client.Response;

class ReplyAskVoiceUploadCallback extends ProgressCallback<Voice> {
    final ReplyAskVoiceActivity activity;

    ReplyAskVoiceUploadCallback(ReplyAskVoiceActivity replyAskVoiceActivity, Context context) {
        super(context);
        this.activity = replyAskVoiceActivity;
    }

    @Override
    public void deliverSuccess(Voice resp, Response response) {
        this.activity.sendReply(resp.getId());
    }
}
