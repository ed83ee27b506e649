/*
 * Receives the current user's profile and saves it into LoginSession for the given activity,
 * leaving errors to ErrorHandlingCallback. success casts its untyped result to MeUser, so a
 * different payload type would throw ClassCastException.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.veldatro.warmup.model.entity.user.MeUser;

import net.ErrorHandlingCallback;
import app.prefs.LoginSession;
import retrofit.client.Response;

final class MeUserLoadCallback extends ErrorHandlingCallback {

    final Activity activity;

    MeUserLoadCallback(Context context, Activity owner) {
        super(context);
        this.activity = owner;
    }

    @Override
    public void success(Object user, Response response) {
        saveUser((MeUser) user, response);
    }

    public void saveUser(MeUser user, Response response) {
        LoginSession.setMeUser(activity, user);
    }

}
