package com.veldatro.warmup.ui.activity;

import android.view.View;

/**
 * Bound to one medal key. Each click claims that medal through claimMedal.
 */
class ScoreMedalClickListener implements View.OnClickListener {
    final ScoreActivity activity;
    final String key;

    ScoreMedalClickListener(ScoreActivity scoreActivity, String str) {
        this.activity = scoreActivity;
        this.key = str;
    }

    public void onClick(View view) {
        this.activity.claimMedal(this.key);
    }
}
