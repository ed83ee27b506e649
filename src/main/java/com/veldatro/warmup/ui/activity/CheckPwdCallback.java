/*
 * Handles the server reply to a password check made from CheckPwdActivity. On success it opens
 * ChangePhoneActivity and passes along the token the server returned. A wrong password shows a
 * toast, and any other error code goes to ProgressCallback's default handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.Map;

import net.ProgressCallback;
import retrofit.client.Response;

/**
 * 验证原密码回调处理
 */
class CheckPwdCallback extends ProgressCallback<Map<String, String>> {

    final CheckPwdActivity activity;

    CheckPwdCallback(CheckPwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Map<String, String> data, Response response) {
        // 进入更换手机号界面
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        // The server's password_token key is passed on as the passwordToken extra; if the map
        // lacks that key, the extra is null.
        intent.putExtra("passwordToken", data.get("password_token"));
        activity.startActivity(intent);
    }

    @Override
    public void deliverError(ErrorResult error) {
        switch (error.getErrorCode()) {
            case PASSWD_ERROR:
                ToastHelper.getInstance(activity).show("密码错误");
                break;
            default:
                super.deliverError(error);
        }
    }
}
