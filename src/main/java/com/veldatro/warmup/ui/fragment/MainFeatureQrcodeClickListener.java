package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding for the feature tab's QR code button; the base class drops repeat taps.
 */
class MainFeatureQrcodeClickListener extends DebouncingOnClickListener {

    final MainFeatureFragment$$ViewBinder binder;
    final MainFeatureFragment fragment;

    MainFeatureQrcodeClickListener(MainFeatureFragment$$ViewBinder binder, MainFeatureFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onBtnQrcodeClick();
    }
}
