/*
 * Puts the offered fields into the adapter, then asks the activity to load the user's skills. It
 * ends the list's refresh whether the request succeeded or failed.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.field.Field;

import java.util.List;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * The fields that FieldSettingActivity offers; the user's own skills are loaded next.
 */
class FieldListCallback extends ErrorHandlingCallback<List<Field>> {
    final FieldSettingActivity activity;

    FieldListCallback(FieldSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void success(List<Field> fields, Response response) {
        activity.adapter.setFields(fields);
        // Skills load only after a successful field fetch; an error skips them.
        activity.loadSkills();
        activity.listView.finishRefresh();
    }

    @Override
    public void handleError(ErrorResult result) {
        super.handleError(result);
        activity.listView.finishRefresh();
    }
}
