/*
 * Handles the server reply to a password change made from ChangePwdActivity. On success it ends
 * the login session and shows a message dialog whose button leads, through ReLoginClickListener,
 * back to the main screen. A wrong old password shows a toast, and every other error code falls
 * back to ProgressCallback's default handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.user.MeUser;
import com.veldatro.warmup.ui.dialog.MessageDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import app.prefs.LoginSession;
import retrofit.client.Response;

/**
 * 修改密码回调处理
 */
class ChangePwdCallback extends ProgressCallback<MeUser> {

    final ChangePwdActivity activity;

    ChangePwdCallback(ChangePwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(MeUser user, Response response) {
        // 注销当前会话，要求重新登录
        LoginSession.logout(activity);
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessage("密码修改成功，请重新登录。");
        // This callback is passed in so the listener can reach the activity through its activity
        // field.
        dialog.setCloseButton(R.string.ok, new ReLoginClickListener(this));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void deliverError(ErrorResult error) {
        switch (error.getErrorCode()) {
            case PASSWD_ERROR:
                ToastHelper.getInstance(activity).show("原密码错误");
                break;
            default:
                super.deliverError(error);
        }

    }
}
