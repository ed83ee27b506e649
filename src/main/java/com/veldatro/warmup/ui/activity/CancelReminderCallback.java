/*
 * Handles the reply to cancelling a user's show-up reminder on UserDetailActivity. A success and a
 * 404 reply end the same way: the local notice is switched off and a cancelled toast shows. Any
 * other failure uses ProgressCallback's default error handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import retrofit.client.Response;

class CancelReminderCallback extends ProgressCallback<Void> {

    final UserDetailActivity activity;

    CancelReminderCallback(UserDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Void param, Response response) {
        // 更新本地显示
        activity.updateShowUpNotice(false);
        ToastHelper.getInstance(activity).show("已取消提醒");
    }

    @Override
    public void deliverError(ErrorResult error) {
        // Matches on the HTTP status code, not the app error code. A 404 here means the server had
        // no reminder to cancel.
        switch (error.getStatusCode()) {
            case 404:
                // 未设置，本地状态错误
                // 更新本地显示
                activity.updateShowUpNotice(false);
                ToastHelper.getInstance(activity).show("已取消提醒");
                break;
            default:
                super.deliverError(error);
                break;
        }
    }

}
