/*
 * Passes each focus change of the bound input view to the user session screen. It passes true when
 * the view gains focus and false when it loses it.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

class UserEditFocusListener implements View.OnFocusChangeListener {
    final SessionUserActivity$$ViewBinder binder;
    final SessionUserActivity activity;

    UserEditFocusListener(SessionUserActivity$$ViewBinder binder, SessionUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        activity.onEditTextFocusChanged(b);
    }
}
