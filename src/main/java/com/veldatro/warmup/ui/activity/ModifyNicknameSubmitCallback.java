package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.user.MeUser;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import app.prefs.LoginSession;
import retrofit.client.Response;

/**
 * Saves the user returned for the new nickname and closes the screen. Errors go to the base
 * handler and keep the screen open.
 */
class ModifyNicknameSubmitCallback extends ProgressCallback<MeUser> {
    final ModifyNicknameActivity activity;

    ModifyNicknameSubmitCallback(ModifyNicknameActivity modifyNicknameActivity, Context context) {
        super(context);
        this.activity = modifyNicknameActivity;
    }

    @Override
    public void deliverSuccess(MeUser meUser, Response response) {
        LoginSession.setMeUser(this.activity, meUser);
        ToastHelper.getInstance(this.activity).show("昵称修改成功");
        this.activity.finish();
    }
}
