/*
 * Handles the server's reply to NicknameActivity's nickname change: on success the returned user
 * replaces the session copy, a toast confirms, and the activity finishes; errors keep
 * ProgressCallback's handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.user.MeUser;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import app.prefs.LoginSession;
import retrofit.client.Response;

/**
 * Saves the user returned for the new nickname and closes the screen.
 */
class NicknameUpdateCallback extends ProgressCallback<MeUser> {
    final NicknameActivity activity;

    NicknameUpdateCallback(NicknameActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(MeUser meUser, Response response) {
        // Stored before finish(), so the session already holds the new nickname when the activity
        // closes.
        LoginSession.setMeUser(activity, meUser);
        ToastHelper.getInstance(activity).show("昵称修改成功");
        activity.finish();
    }
}
