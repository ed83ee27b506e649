/*
 * Handles the result of posting a voice message from the user session screen. Success dismisses
 * the voice display dialog.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.im.IMMessage;
import com.veldatro.warmup.ui.dialog.SessionVoiceDisplayDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import retrofit.client.Response;
import net.ProgressCallback;

class VoiceMessageCallback extends ProgressCallback<IMMessage> {
    final SessionUserActivity activity;
    final SessionVoiceDisplayDialog dialog;

    VoiceMessageCallback(SessionUserActivity activity, Context context, SessionVoiceDisplayDialog dialog) {
        super(context);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void deliverSuccess(IMMessage imMessage, Response response) {
        // Success is the only path that dismisses the dialog here. An error other than CONV_CLOSED
        // leaves it open.
        dialog.dismiss();
    }

    @Override
    public void deliverError(ErrorResult errorResult) {
        // CONV_CLOSED shows an invalid-conversation toast and finishes the screen. Other codes use
        // the base ProgressCallback handling.
        switch (errorResult.getErrorCode()) {
            case CONV_CLOSED:
                ToastHelper.getInstance(activity).show("当前对话已失效");
                activity.finish();
                break;
            default:
                super.deliverError(errorResult);
                break;
        }
    }
}
