/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through, after dropping
 * rapid repeats, to TopicTimelineActivity.onBtnPostClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimelinePostButtonListener extends DebouncingOnClickListener {

    final TopicTimelineActivity$$ViewBinder binder;
    final TopicTimelineActivity activity;

    TimelinePostButtonListener(TopicTimelineActivity$$ViewBinder binder, TopicTimelineActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnPostClick();
    }
}
