/*
 * Handles the user reload for MyDetailActivity's pull-to-refresh. Both paths end the refresh:
 * success after storing the user and redrawing, error before handing the error to
 * ErrorHandlingCallback.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.user.MeUser;

import net.ErrorHandlingCallback;
import app.prefs.LoginSession;
import retrofit.client.Response;

/**
 * Stores the loaded user in LoginSession, redraws the screen from it and ends the pull-to-refresh.
 */
class MyDetailUserCallback extends ErrorHandlingCallback<MeUser> {
    final MyDetailActivity activity;

    MyDetailUserCallback(MyDetailActivity myDetailActivity, Context context) {
        super(context);
        this.activity = myDetailActivity;
    }

    @Override
    public void success(MeUser meUser, Response response) {
        LoginSession.setMeUser(this.activity, meUser);
        this.activity.refreshViews();
        this.activity.listView.finishRefresh();
    }

    @Override
    public void handleError(ErrorResult error) {
        // Ending the refresh here too keeps the indicator from spinning after a failed load; the
        // base handler then reports the error.
        this.activity.listView.finishRefresh();
        super.handleError(error);
    }
}
