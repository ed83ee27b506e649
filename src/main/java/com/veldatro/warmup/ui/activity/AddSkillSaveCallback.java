/*
 * Handles the result of saving a new skill. On success it stores the returned skill in the login
 * session, shows a toast and finishes the activity. On error it shows its own toast for two error
 * codes and passes every other code to ProgressCallback's default handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.skillchat.SCSkill;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import app.prefs.LoginSession;
import retrofit.client.Response;

class AddSkillSaveCallback extends ProgressCallback<SCSkill> {
    final AddSkillActivity activity;

    AddSkillSaveCallback(AddSkillActivity addSkillActivity, Context context) {
        super(context);
        this.activity = addSkillActivity;
    }

    @Override
    public void deliverSuccess(SCSkill scSkill, Response response) {
        // The session is updated before finish(), so the saved skill is already stored when the
        // screen closes.
        LoginSession.updateSkill(this.activity, scSkill);
        ToastHelper.getInstance(this.activity).show("人生经验添加成功");
        this.activity.finish();
    }

    @Override
    public void deliverError(ErrorResult result) {
        // Each handled case returns early, so super.deliverError runs only for codes other than
        // FIELD_EXIST and EXCEED_LIMIT.
        switch (result.getErrorCode()) {
            case FIELD_EXIST:
                ToastHelper.getInstance(this.activity).show("该擅长领域已经存在了");
                return;
            case EXCEED_LIMIT:
                ToastHelper.getInstance(this.activity).show("人生经验超出数量限制");
                return;
            default:
                super.deliverError(result);
        }
    }
}
