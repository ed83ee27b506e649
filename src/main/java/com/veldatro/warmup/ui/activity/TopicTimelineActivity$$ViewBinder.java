/*
 * Looks up TopicTimelineActivity's list, post button and no-data view by id and assigns them to
 * its fields. The post button gets a DebouncingOnClickListener that calls onBtnPostClick, and
 * unbind resets the three fields to null.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class TopicTimelineActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.TopicTimelineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topic_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.topic_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.topic_btn_post, "field 'btnPost' and method 'onBtnPostClick'");
    // The field type is plain View, so the view is stored without castView.
    target.btnPost = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBtnPostClick();
        }
      });
    view = finder.findRequiredView(source, R.id.topic_icon_no_data, "field 'iconNoData'");
    target.iconNoData = view;
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.btnPost = null;
    target.iconNoData = null;
  }
}
