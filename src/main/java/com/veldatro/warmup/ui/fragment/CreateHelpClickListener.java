/*
 * Plain click listener, with no debouncing, that starts CreateAskActivity.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.veldatro.warmup.ui.activity.CreateAskActivity;

/**
 * MainFeatureAskFragment's button that opens the form of a new ask.
 */
class CreateHelpClickListener implements View.OnClickListener {
    final MainFeatureAskFragment fragment;

    CreateHelpClickListener(MainFeatureAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() supplies the Intent's context, and the fragment itself starts the
        // activity.
        fragment.startActivity(new Intent(fragment.getActivity(), CreateAskActivity.class));
    }
}
