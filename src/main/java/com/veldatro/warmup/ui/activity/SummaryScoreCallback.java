/*
 * After a score is submitted, shows the score-up dialog built from the response. When that dialog
 * finishes, ScoreUpListener toasts and closes the summary screen.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.ui.dialog.ScoreUpDialog;

import retrofit.client.Response;
import net.ProgressCallback;

class SummaryScoreCallback extends ProgressCallback<Void> {
    final SessionSummaryActivity activity;
    SummaryScoreCallback(SessionSummaryActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Void aVoid, Response response) {
        // The listener is given this callback, not the activity, and reads the activity through
        // it.
        ScoreUpDialog.showFromResponse(activity,response, new ScoreUpListener(this));
    }


}
