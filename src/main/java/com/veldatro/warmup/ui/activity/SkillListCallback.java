package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.user.UserDetail;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * The user's own skills, from the user's detail: shown in the header, and left out of the fields
 * that can still be added.
 */
class SkillListCallback extends ErrorHandlingCallback<UserDetail> {
    final FieldSettingActivity activity;

    SkillListCallback(FieldSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void success(UserDetail detail, Response response) {
        activity.headerViewHolder.setSkills(detail.getSkills());
        activity.adapter.setSkills(detail.getSkills());
        activity.adapter.notifyDataSetChanged();
    }
}
