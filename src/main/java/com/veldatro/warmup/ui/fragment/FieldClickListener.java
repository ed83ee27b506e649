package com.veldatro.warmup.ui.fragment;

import android.view.View;

/**
 * MainFeatureWarmerFragment's field button: the fields load, then their choice opens.
 */
class FieldClickListener implements View.OnClickListener {
    final MainFeatureWarmerFragment fragment;

    FieldClickListener(MainFeatureWarmerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadFields();
    }
}
