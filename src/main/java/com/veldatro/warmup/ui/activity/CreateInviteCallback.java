/*
 * When the invite is created, shows a toast saying the invite was sent and finishes the activity.
 * Errors are left to the ProgressCallback base.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.im.IMInvite;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import retrofit.client.Response;

/**
 * The sent invite: tells so and closes the form.
 */
class CreateInviteCallback extends ProgressCallback<IMInvite> {

    final CreateInviteActivity activity;

    CreateInviteCallback(CreateInviteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * The returned invite is not read; only the success matters.
     */
    @Override
    public void deliverSuccess(IMInvite invite, Response response) {
        ToastHelper.getInstance(activity).show("邀请已发送");
        activity.finish();
    }
}
