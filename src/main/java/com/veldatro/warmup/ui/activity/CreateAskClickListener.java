/*
 * Click listener that forwards a tap to OHAskHomeActivity.onBtnCreateAskClick(). ButterKnife's
 * DebouncingOnClickListener base calls doClick and filters rapid repeated clicks.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateAskClickListener extends DebouncingOnClickListener {
    final OHAskHomeActivity$$ViewBinder binder;
    final OHAskHomeActivity target;

    CreateAskClickListener(OHAskHomeActivity$$ViewBinder binder, OHAskHomeActivity ohAskHomeActivity) {
        this.binder = binder;
        this.target = ohAskHomeActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onBtnCreateAskClick();
    }
}
