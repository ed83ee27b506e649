package com.veldatro.warmup.ui.dialog;

import android.content.Context;

import com.veldatro.warmup.model.entity.im.IMUserConversation;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import retrofit.client.Response;

/**
 * A chat started with the author of AskReplyDisplayDialog's reply: it waits in the chat list, and
 * the dialog closes.
 */
class DoChatCallback extends ProgressCallback<IMUserConversation> {
    final AskReplyDisplayDialog dialog;

    DoChatCallback(AskReplyDisplayDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public void deliverSuccess(IMUserConversation conversation, Response response) {
        ToastHelper.getInstance(dialog.getContext()).show("已发起聊天");
        dialog.dismiss();
    }
}
