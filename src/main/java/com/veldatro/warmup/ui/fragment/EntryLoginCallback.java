package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.account.LoginInfo;
import com.veldatro.warmup.ui.activity.EntryActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import retrofit.client.Response;

/**
 * Phone and password login result. Success hands the LoginInfo to the entry activity.
 */
class EntryLoginCallback extends ProgressCallback<LoginInfo> {
    final EntryLoginFragment fragment;
    final String phone;

    EntryLoginCallback(EntryLoginFragment fragment, Context ctx, String phone) {
        super(ctx);
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(LoginInfo loginInfo, Response response) {
        ((EntryActivity) fragment.getActivity()).onLoginSuccess(loginInfo);
    }

    /**
     * An unknown phone and a wrong password get their own toast; every other error goes to the
     * parent.
     */
    @Override
    public void deliverError(ErrorResult result) {
        switch (result.getErrorCode()) {
            case NOT_FOUND:
                ToastHelper.getInstance(fragment.getActivity()).show("手机号不存在");
                break;
            case PASSWD_ERROR:
                ToastHelper.getInstance(fragment.getActivity()).show("密码错误");
                break;
            default:
                super.deliverError(result);
        }
    }
}
