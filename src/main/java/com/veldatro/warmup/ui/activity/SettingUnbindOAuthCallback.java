/*
 * Handles the answer to unbinding one OAuth login from SettingActivity. The type is kept from
 * construction because the success body is empty. Success and NOT_FOUND both remove that binding
 * from LoginSession and refresh the rows; CONFLICT shows a toast that the only login method cannot
 * be removed.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.user.OAuth;
import com.veldatro.warmup.ui.widget.ToastHelper;

import retrofit.client.Response;
import app.prefs.LoginSession;
import net.ProgressCallback;

class SettingUnbindOAuthCallback extends ProgressCallback<Void> {

    final SettingActivity activity;
    final OAuth.Type oauthType;

    SettingUnbindOAuthCallback(SettingActivity activity, Context context, OAuth.Type oauthType) {
        super(context);
        this.activity = activity;
        this.oauthType = oauthType;
    }

    @Override
    public void deliverSuccess(Void v, Response response) {
        // Removes the binding from the local session as well, then refreshes the rows.
        LoginSession.deleteOAuthInfo(activity, oauthType);
        activity.refreshState();
    }

    @Override
    public void deliverError(ErrorResult error) {
        switch (error.getErrorCode()) {
            case CONFLICT:
                ToastHelper.getInstance(activity).show("不能取消唯一的登录方式哦");
                break;
            case NOT_FOUND:
                // NOT_FOUND is treated like success, so the local binding is dropped and the rows
                // refreshed.
                LoginSession.deleteOAuthInfo(activity, oauthType);
                activity.refreshState();
                break;
            default:
                // Any other code gets ProgressCallback's default error handling.
                super.deliverError(error);
                break;
        }
    }
}
