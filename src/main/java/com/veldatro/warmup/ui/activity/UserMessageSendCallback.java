/*
 * Handles the result of sending a text message from the user session screen. Success clears the
 * input box.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.im.IMMessage;
import com.veldatro.warmup.ui.widget.ToastHelper;

import retrofit.client.Response;
import net.ProgressCallback;

class UserMessageSendCallback extends ProgressCallback<IMMessage> {
    final SessionUserActivity activity;
    UserMessageSendCallback(SessionUserActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(IMMessage imMessage, Response response) {
        // This callback only clears the input. Nothing here adds the sent message to the list.
        activity.edtText.setText(null);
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
