package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.user.MeUser;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import app.prefs.LoginSession;
import retrofit.client.Response;

/**
 * Saves the user returned for the new introduce text and closes the screen. Errors go to the base
 * handler and keep the screen open.
 */
class ModifyIntroduceSubmitCallback extends ProgressCallback<MeUser> {
    final ModifyIntroduceActivity activity;

    ModifyIntroduceSubmitCallback(ModifyIntroduceActivity modifyIntroduceActivity, Context context) {
        super(context);
        this.activity = modifyIntroduceActivity;
    }

    @Override
    public void deliverSuccess(MeUser meUser, Response response) {
        LoginSession.setMeUser(this.activity, meUser);
        ToastHelper.getInstance(this.activity).show("个人简介修改成功");
        this.activity.finish();
    }
}
