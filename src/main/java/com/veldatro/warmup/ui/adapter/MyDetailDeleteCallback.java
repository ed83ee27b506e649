package com.veldatro.warmup.ui.adapter;

import android.content.Context;

import net.ProgressCallback;
import app.prefs.LoginSession;

import retrofit.client.Response;

/**
 * On a successful delete, this updates the local session and then notifies the activity.
 */
class MyDetailDeleteCallback extends ProgressCallback<Void> {
    final MyDetailAdapter adapter;
    final String id;

    MyDetailDeleteCallback(MyDetailAdapter adapter, Context context, String skillId) {
        super(context);
        this.adapter = adapter;
        this.id = skillId;
    }

    @Override
    public void deliverSuccess(Void v, Response response) {
        // Removal runs before refreshViews, so anything refreshViews reads from the session already lacks this
        // skill.
        LoginSession.removeSkill(this.adapter.activity, this.id);
        this.adapter.activity.refreshViews();
    }
}
