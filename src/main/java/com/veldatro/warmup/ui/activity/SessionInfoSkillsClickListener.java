/*
 * Butter Knife click binding that forwards a debounced tap on SessionInfoActivity's skills view to
 * onBtnSkillsClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SessionInfoSkillsClickListener extends DebouncingOnClickListener {
    final SessionInfoActivity$$ViewBinder binder;
    final SessionInfoActivity activity;

    SessionInfoSkillsClickListener(SessionInfoActivity$$ViewBinder viewBinder, SessionInfoActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    /**
     * Runs only after the base class's debounce check, so a double tap acts once.
     */
    public void doClick(View view) {
        this.activity.onBtnSkillsClick();
    }
}
