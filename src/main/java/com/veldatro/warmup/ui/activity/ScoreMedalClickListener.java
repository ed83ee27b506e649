package com.veldatro.warmup.ui.activity;

import android.view.View;

/**
 * Bound to one medal id. Each click claims that medal through claimMedal.
 */
class ScoreMedalClickListener implements View.OnClickListener {
    final ScoreActivity activity;
    final String medalId;

    ScoreMedalClickListener(ScoreActivity scoreActivity, String medalId) {
        this.activity = scoreActivity;
        this.medalId = medalId;
    }

    public void onClick(View view) {
        this.activity.claimMedal(this.medalId);
    }
}
