/*
 * After a bind succeeds, fetches the current user again with the saved login token, stores it in
 * the session and redraws the settings screen. A failed bind only shows a toast.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.user.MeUser;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ApiServices;
import net.ProgressCallback;
import net.SimpleCallback;
import app.prefs.LoginSession;
import retrofit.client.Response;

/**
 * A Weibo or QQ account bound on AccountSettingActivity: the user is fetched again, so that the
 * screen shows the binding with its nickname.
 */
class AccountBindOAuthCallback extends ProgressCallback<Void> {

    final AccountSettingActivity activity;

    AccountBindOAuthCallback(AccountSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Void v, Response response) {
        // The bind reply carries no body, so the user is reloaded to learn of the new binding.
        // Only success is overridden here, so a failed reload leaves the screen as it was.
        ApiServices.userApi.getMe(LoginSession.getLoginToken(activity), new SimpleCallback<MeUser>() {
            @Override
            public void success(MeUser meUser, Response response) {
                LoginSession.setMeUser(activity, meUser);
                activity.refreshState();
            }
        });
    }

    @Override
    public void deliverError(ErrorResult error) {
        // Replaces the base error handling with one fixed message.
        ToastHelper.getInstance(activity).show("账户绑定失败，请再试一次");
    }
}
