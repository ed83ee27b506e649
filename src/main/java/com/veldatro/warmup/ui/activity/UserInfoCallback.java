package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.user.MeUser;

import retrofit.client.Response;

class UserInfoCallback extends ApiClient.ProgressCallback<MeUser> {

    final SettingActivity activity;

    UserInfoCallback(SettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(MeUser user, Response response) {
        // Saves the fetched user to the session, then rebuilds the action bar; failures get the
        // base class handling.
        Prefs.UserSession.saveMeUser(activity, user);
        activity.initActionBar();
    }
}
