/*
 * Handles the result of an avatar change request. On success it stores the returned user in the
 * login session, refreshes the detail header holder and shows a success toast. On error it only
 * shows a toast that asks the user to try again.
 */
package com.veldatro.warmup.ui.viewholder;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.user.MeUser;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import app.prefs.LoginSession;

import retrofit.client.Response;

/**
 * 用户头像修改的回调
 */
class AvatarUpdateCallback extends ProgressCallback<MeUser> {

    final MyDetailHeaderViewHolder holder;

    AvatarUpdateCallback(MyDetailHeaderViewHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void deliverSuccess(MeUser meUser, Response response) {
        LoginSession.setMeUser(holder.activity, meUser);
        holder.refresh();
        ToastHelper.getInstance(holder.activity).show("头像修改成功");
    }

    @Override
    public void deliverError(ErrorResult errorResult) {
        ToastHelper.getInstance(holder.activity).show("头像修改失败，请重试");
    }
}
