/*
 * Binds MyFollowingActivity's list view and empty-state icon by id from source. The icon is stored
 * as a plain View, so it needs no cast. unbind nulls both fields, and no click handlers are set.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class MyFollowingActivity$$ViewBinder<T extends MyFollowingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_following_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.my_following_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.my_following_icon_no_data, "field 'iconNoData'");
    target.iconNoData = view;
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.iconNoData = null;
  }
}
