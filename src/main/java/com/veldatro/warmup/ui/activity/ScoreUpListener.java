/*
 * Runs when the score-up dialog finishes. It shows a success toast on the summary screen, reached
 * through the enclosing score callback, and then closes that screen.
 */
package com.veldatro.warmup.ui.activity;

import com.veldatro.warmup.ui.dialog.ScoreUpDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

class ScoreUpListener implements ScoreUpDialog.FinishListener {
    final SummaryScoreCallback parent;
    ScoreUpListener(SummaryScoreCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        ToastHelper.getInstance(parent.activity).show("提交成功");
        parent.activity.finish();
    }
}
