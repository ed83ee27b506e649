/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through, after dropping
 * rapid repeats, to TopicPostActivity.onBtnPostClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicPostButtonListener extends DebouncingOnClickListener {

    final TopicPostActivity$$ViewBinder binder;
    final TopicPostActivity activity;

    TopicPostButtonListener(TopicPostActivity$$ViewBinder binder, TopicPostActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnPostClick();
    }
}
