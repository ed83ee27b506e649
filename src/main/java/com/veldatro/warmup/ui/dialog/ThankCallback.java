/*
 * Callback for thanking the reply shown in AskReplyDisplayDialog. Success marks the reply thanked,
 * shows a toast and closes the dialog. An error with code DUPLICATE is handled the same way with a
 * different toast, and every other error goes to ProgressCallback's default handling.
 */
package com.veldatro.warmup.ui.dialog;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import retrofit.client.Response;

/**
 * The reply of AskReplyDisplayDialog thanked: so marked, and the dialog closes.
 */
class ThankCallback extends ProgressCallback<Void> {
    final AskReplyDisplayDialog dialog;

    ThankCallback(AskReplyDisplayDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public void deliverSuccess(Void v, Response response) {
        dialog.reply.setThanked(true);
        ToastHelper.getInstance(dialog.getContext()).show("感谢成功");
        dialog.dismiss();
    }

    @Override
    public void deliverError(ErrorResult result) {
        switch (result.getErrorCode()) {
            // DUPLICATE means the reply had already been thanked, so the local flag is set to
            // match instead of showing an error.
            case DUPLICATE:
                dialog.reply.setThanked(true);
                ToastHelper.getInstance(dialog.getContext()).show("您已经感谢过TA了");
                dialog.dismiss();
                break;
            default:
                // Any other error code keeps the dialog open and uses the inherited error
                // handling.
                super.deliverError(result);
                break;
        }
    }
}
