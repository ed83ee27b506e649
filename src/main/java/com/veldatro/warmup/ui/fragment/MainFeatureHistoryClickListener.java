package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding for the feature tab's history button; the base class drops repeat taps.
 */
class MainFeatureHistoryClickListener extends DebouncingOnClickListener {

    final MainFeatureFragment$$ViewBinder binder;
    final MainFeatureFragment fragment;

    MainFeatureHistoryClickListener(MainFeatureFragment$$ViewBinder binder, MainFeatureFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onBtnHistoryClick();
    }
}
