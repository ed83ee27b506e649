/*
 * ProgressCallback whose success handler closes FieldSettingSummaryInputDialog and then tells the
 * dialog's listener, if one is set; the returned Skill is not read.
 */
package com.veldatro.warmup.ui.dialog;

import android.content.Context;

import com.veldatro.warmup.model.entity.user.UserDetail;

import net.ProgressCallback;
import retrofit.client.Response;

/**
 * The field's summary is saved: the dialog closes and tells its listener.
 */
class SummarySaveCallback extends ProgressCallback<UserDetail.Skill> {
    final FieldSettingSummaryInputDialog dialog;

    SummarySaveCallback(FieldSettingSummaryInputDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public void deliverSuccess(UserDetail.Skill skill, Response response) {
        // The dialog is dismissed before the listener runs, so the listener acts with the dialog
        // already closed.
        dialog.dismiss();
        // The listener is optional; when it is null the save still closes the dialog.
        if (dialog.listener != null) {
            dialog.listener.onSubmitted();
        }
    }
}
