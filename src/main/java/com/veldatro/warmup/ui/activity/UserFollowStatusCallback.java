/*
 * A success reply, which has no body, switches the show-up notice on. A 404 reply switches it off
 * without showing an error, because it means no notice is set. Any other error goes to
 * ErrorHandlingCallback and leaves the notice unchanged.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * Result of the follow status request, which sets whether the show-up notice appears as set.
 */
class UserFollowStatusCallback extends ErrorHandlingCallback {

    final UserDetailActivity activity;

    UserFollowStatusCallback(UserDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void success(Object aVoid, Response response) {
        // The payload is cast to Void, so only a null body passes the cast.
        UserFollowStatusCallback.this.onFollowing((Void) aVoid, response);
    }

    public void onFollowing(Void aVoid, Response response) {
        activity.updateShowUpNotice(true);
    }

    @Override
    public void handleError(ErrorResult result) {
        switch (result.getStatusCode()) {
            case 404:
                // 直接更新通知提醒状态为未设置
                activity.updateShowUpNotice(false);
                break;
            default:
                super.handleError(result);
                break;
        }
    }

}
