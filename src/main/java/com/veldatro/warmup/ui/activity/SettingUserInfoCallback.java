package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.user.MeUser;

import retrofit.client.Response;
import app.prefs.LoginSession;
import net.ProgressCallback;

class SettingUserInfoCallback extends ProgressCallback<MeUser> {

    final SettingActivity activity;

    SettingUserInfoCallback(SettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(MeUser user, Response response) {
        // Saves the fetched user to the session, then refreshes the rows; failures get the
        // base class handling.
        LoginSession.setMeUser(activity, user);
        activity.refreshState();
    }
}
