/*
 * Handles the reply to an invitation request from SessionUserActivity: a success shows a toast and
 * finishes the activity, and an EXPIRED error does the same with its own toast.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.im.IMConversation;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import retrofit.client.Response;

class InviteCallback extends ProgressCallback<IMConversation> {

    final SessionUserActivity activity;

    InviteCallback(SessionUserActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(IMConversation conv, Response response) {
        ToastHelper.getInstance(activity).show("邀请已忽略");
        // Finishing closes the session screen, since nothing is left to answer there.
        activity.finish();
    }

    @Override
    public void deliverError(ErrorResult error) {
        // Only EXPIRED is handled here; every other error code falls through to the
        // ProgressCallback default handling.
        switch (error.getErrorCode()) {
            case EXPIRED:
                ToastHelper.getInstance(activity).show("邀请已过期");
                activity.finish();
                break;
            default:
                super.deliverError(error);
                break;
        }
    }
}
