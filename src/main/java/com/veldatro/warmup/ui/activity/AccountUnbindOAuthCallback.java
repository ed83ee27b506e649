/*
 * On a successful unbind, removes the stored login info for that account type from the session and
 * redraws the settings screen. A CONFLICT error gets its own message saying the only sign-in
 * method can't be removed; every other error goes to the base handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.ErrorCode;
import com.veldatro.warmup.model.entity.user.OAuth;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import app.prefs.LoginSession;
import retrofit.client.Response;

/**
 * An account unbound on AccountSettingActivity leaves the session too. The server keeps the last
 * way to sign in.
 */
class AccountUnbindOAuthCallback extends ProgressCallback<Void> {

    final AccountSettingActivity activity;
    final OAuth.Type type;

    AccountUnbindOAuthCallback(AccountSettingActivity activity, Context context, OAuth.Type type) {
        super(context);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void deliverSuccess(Void v, Response response) {
        // Deleted locally only after the server confirmed, so the session drops a binding only
        // once the server has.
        LoginSession.deleteOAuthInfo(activity, type);
        activity.refreshState();
    }

    @Override
    public void deliverError(ErrorResult error) {
        if (error.getErrorCode() == ErrorCode.CONFLICT) {
            ToastHelper.getInstance(activity).show("不能取消唯一的登录方式哦");
        } else {
            super.deliverError(error);
        }
    }
}
