/*
 * Routes touch events on the voice input view to the user session screen. The screen's return
 * value decides whether the touch is consumed.
 */
package com.veldatro.warmup.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class UserVoiceTouchListener implements View.OnTouchListener {
    final SessionUserActivity$$ViewBinder binder;
    final SessionUserActivity activity;
    final ButterKnife.Finder finder;

    UserVoiceTouchListener(SessionUserActivity$$ViewBinder binder, SessionUserActivity activity, ButterKnife.Finder finder) {
        this.binder = binder;
        this.activity = activity;
        this.finder = finder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The Finder casts the touched view to TextView. The method names and parameter indexes
        // are only used in its error message if the cast fails.
        return activity.onBtnVoiceInputTouch(finder.<TextView>castParam(view, "onTouch", 0, "onBtnVoiceInputTouch", 0), motionEvent);
    }
}
