/*
 * Debounced click handler that forwards each accepted tap to the user-agreement handler of the
 * AboutActivity it was built with.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUserAgreementClickListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;

    AboutUserAgreementClickListener(AboutActivity$$ViewBinder aboutActivity$$ViewBinder, AboutActivity aboutActivity) {
        this.binder = aboutActivity$$ViewBinder;
        this.activity = aboutActivity;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks that pass its debounce, so a quick
     * double tap runs the handler once.
     */
    @Override
    public void doClick(View view) {
        this.activity.onBtnUserAgreementClick();
    }
}
