/*
 * Handles the server's answer to a skill edit sent from ModifySkillActivity. On success the
 * returned skill is written to LoginSession, a toast confirms it and the screen closes; errors
 * fall through to ProgressCallback's own handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.skillchat.SCSkill;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import app.prefs.LoginSession;
import retrofit.client.Response;

/**
 * Saves the edited skill; the screen closes only on success.
 */
class ModifySkillSubmitCallback extends ProgressCallback<SCSkill> {
    final ModifySkillActivity activity;

    ModifySkillSubmitCallback(ModifySkillActivity modifySkillActivity, Context context) {
        super(context);
        this.activity = modifySkillActivity;
    }

    @Override
    public void deliverSuccess(SCSkill scSkill, Response response) {
        // The skill stored is the one the server returned, not the values still in the form.
        LoginSession.updateSkill(this.activity, scSkill);
        ToastHelper.getInstance(this.activity).show("人生经验修改成功");
        this.activity.finish();
    }
}
