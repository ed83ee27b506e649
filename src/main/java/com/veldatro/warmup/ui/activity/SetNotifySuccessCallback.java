/*
 * Handles the reply to setting a show-up reminder on UserDetailActivity. A success and a CONFLICT
 * error end the same way: the local notice is switched on with a toast asking the user to watch
 * for push messages. Any other error uses ProgressCallback's default handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import retrofit.client.Response;

class SetNotifySuccessCallback extends ProgressCallback<Void> {

    final UserDetailActivity activity;

    SetNotifySuccessCallback(UserDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Void param, Response response) {
        activity.updateShowUpNotice(true);
        ToastHelper.getInstance(activity).show("设置成功，请关注消息推送");
    }

    @Override
    public void deliverError(ErrorResult error) {
        // Unlike CancelReminderCallback, this matches on the app error code rather than the HTTP
        // status. CONFLICT means the reminder already existed on the server.
        switch (error.getErrorCode()) {
            case CONFLICT:
                // 已设置，本地状态错误
                // 更新本地显示
                activity.updateShowUpNotice(true);
                ToastHelper.getInstance(activity).show("设置成功，请关注消息推送");
                break;
            default:
                super.deliverError(error);
                break;
        }
    }

}
