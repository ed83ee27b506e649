/*
 * Reacts to a finished skill deletion for FieldSettingActivity by reloading its skills; failures
 * keep ProgressCallback's handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import net.ProgressCallback;
import retrofit.client.Response;

/**
 * A skill deleted on FieldSettingActivity: the skills are loaded again.
 */
class SkillDeleteCallback extends ProgressCallback<Void> {
    final FieldSettingActivity activity;

    SkillDeleteCallback(FieldSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Void v, Response response) {
        // Reloading rather than removing locally keeps the list matching the server's state.
        activity.loadSkills();
    }
}
