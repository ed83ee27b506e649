package com.veldatro.warmup.ui.base;

import android.view.View;

/**
 * Forwards clicks on the action bar back view to the activity's onBackClick.
 */
class ActionBarBackListener implements View.OnClickListener {

    final ActionBarActivity activity;

    ActionBarBackListener(ActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick();
    }

}
