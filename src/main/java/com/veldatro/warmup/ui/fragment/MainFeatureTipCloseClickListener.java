package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding for the tip's close button; the base class drops repeat taps.
 */
class MainFeatureTipCloseClickListener extends DebouncingOnClickListener {

    final MainFeatureFragment$$ViewBinder binder;
    final MainFeatureFragment fragment;

    MainFeatureTipCloseClickListener(MainFeatureFragment$$ViewBinder binder, MainFeatureFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onBtnTipCloseClick();
    }
}
