/*
 * Forwards a long press on the version view to AboutActivity.onBtnVersionClick and returns its
 * boolean, which tells Android whether the long press was consumed.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

class AboutVersionLongClickListener implements View.OnLongClickListener {

    final AboutActivity$$ViewBinder binder;

    final AboutActivity activity;

    AboutVersionLongClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return activity.onBtnVersionClick();
    }
}
