package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.ohreply.OHRReply;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import retrofit.client.Response;

/**
 * Handles the result of sending a voice reply. Both success and REPLY_EXISTS end in finishWithAskId.
 */
class ReplyAskVoiceReplyCallback extends ProgressCallback<OHRReply> {
    final ReplyAskVoiceActivity activity;

    ReplyAskVoiceReplyCallback(ReplyAskVoiceActivity replyAskVoiceActivity, Context context) {
        super(context);
        this.activity = replyAskVoiceActivity;
    }

    @Override
    public void deliverSuccess(OHRReply resp, Response response) {
        ToastHelper.getInstance(this.activity).showResource(R.string.ask_reply_success_tip);
        this.activity.finishWithAskId();
    }

    @Override
    public void deliverError(ErrorResult err) {
        switch (err.getErrorCode()) {
            // An existing reply is handled like a success: a toast, then the same finishWithAskId
            // call. The base handler is skipped.
            case REPLY_EXISTS:
                ToastHelper.getInstance(this.activity).show("您已经回复过这条消息了");
                this.activity.finishWithAskId();
                return;
            default:
                super.deliverError(err);
                return;
        }
    }
}
