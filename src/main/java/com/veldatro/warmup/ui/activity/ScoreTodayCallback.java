/*
 * Fills the score screen from today's summary. The total is saved to LoginSession and shown,
 * today's gain is shown, the three medal rows are updated, and the adapter receives the day's
 * events. Errors are reported by the base class. Both paths stop the list's refresh indicator.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.score.ScoreToday;

import retrofit.client.Response;
import app.prefs.LoginSession;
import net.ErrorHandlingCallback;

class ScoreTodayCallback extends ErrorHandlingCallback {
    final ScoreActivity activity;

    ScoreTodayCallback(ScoreActivity scoreActivity, Context context) {
        super(context);
        this.activity = scoreActivity;
    }

    @Override
    public void success(Object result, Response response) {
        showToday((ScoreToday) result, response);
    }

    public void showToday(ScoreToday today, Response response) {
        LoginSession.setScore(this.activity, today.getTotal());
        this.activity.totalScoreText.setText(String.valueOf(today.getTotal()));
        this.activity.todayScoreText.setText("今日共获得 " + today.getScore() + " 积分");
        // Each row has its own key and its own text and button pair, looked up in the same medal
        // list.
        this.activity.updateMedal(today.getMedalList(), "star", this.activity.medal1Text, this.activity.medal1Button);
        this.activity.updateMedal(today.getMedalList(), "starr", this.activity.medal2Text, this.activity.medal2Button);
        this.activity.updateMedal(today.getMedalList(), "starrr", this.activity.medal3Text, this.activity.medal3Button);
        // notifyDataSetChanged must come after updateEvents, or the list keeps drawing the old
        // rows.
        this.activity.adapter.updateEvents(today);
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.finishRefresh();
    }

    @Override
    public void handleError(ErrorResult error) {
        super.handleError(error);
        this.activity.listView.finishRefresh();
    }
}
