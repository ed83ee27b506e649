package com.veldatro.warmup.ui.fragment;

import android.view.View;

import app.prefs.LoginSession;

/**
 * Posted on resume: shows the fill-in-field tip unless it was closed before. It does nothing once
 * the fragment has left its activity.
 */
class MainFeatureTipRunnable implements Runnable {

    final MainFeatureFragment fragment;

    MainFeatureTipRunnable(MainFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.iconTip != null
                && LoginSession.isShowFillInFieldTipHeader(fragment.getActivity())) {
            fragment.iconTip.setVisibility(View.VISIBLE);
        }
    }
}
