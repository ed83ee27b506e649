/*
 * After a successful user update request, stores the returned user in the login session and
 * refreshes the detail header holder. Unlike the avatar callback, it shows no toast and overrides
 * no error handling.
 */
package com.veldatro.warmup.ui.viewholder;

import android.content.Context;

import com.veldatro.warmup.model.entity.user.MeUser;

import net.ProgressCallback;
import app.prefs.LoginSession;

import retrofit.client.Response;

/**
 * 用户信息更新的回调
 */
class UserUpdateCallback extends ProgressCallback<MeUser> {

    final MyDetailHeaderViewHolder holder;

    UserUpdateCallback(MyDetailHeaderViewHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void deliverSuccess(MeUser meUser, Response response) {
        LoginSession.setMeUser(holder.activity, meUser);
        holder.refresh();
    }
}
