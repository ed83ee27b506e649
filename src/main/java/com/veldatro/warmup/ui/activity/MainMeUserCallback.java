package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.user.MeUser;

import net.ErrorHandlingCallback;

import app.prefs.LoginSession;

import retrofit.client.Response;

/**
 * Stores the loaded user in LoginSession. Once stored, MainActivity does not load it again on
 * resume; errors go only to the inherited handler.
 */
class MainMeUserCallback extends ErrorHandlingCallback<MeUser> {
    final MainActivity activity;

    MainMeUserCallback(MainActivity mainActivity, Context context) {
        super(context);
        this.activity = mainActivity;
    }

    @Override
    public void success(MeUser meUser, Response response) {
        LoginSession.setMeUser(this.activity, meUser);
        this.activity.badgesLoaded = true;
    }
}
