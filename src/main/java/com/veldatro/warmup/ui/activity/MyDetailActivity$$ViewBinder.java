/*
 * Binds MyDetailActivity's pull-to-refresh list view by id from source into the target's listView
 * field, and unbind clears that field again; no click handlers are attached here.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class MyDetailActivity$$ViewBinder<T extends MyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_detail_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.my_detail_list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
