/*
 * Success handler for a request that returns the current MeUser, shown with ProgressCallback's
 * progress handling on the given context. It saves the user into LoginSession, opens MainActivity
 * and finishes FirstActivity so Back does not return to it.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.veldatro.warmup.model.entity.user.MeUser;

import net.ProgressCallback;

import app.prefs.LoginSession;

import retrofit.client.Response;

class FirstLoginCallback extends ProgressCallback<MeUser> {

    final FirstActivity activity;

    FirstLoginCallback(FirstActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(MeUser user, Response response) {
        // Saved before navigating, so the session already holds the user when the next screen
        // starts.
        LoginSession.setMeUser(activity, user);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
