/*
 * Binds PostRelativeActivity's list view and no-data icon by id, reporting the quoted field name
 * if either is missing; unbind nulls both fields.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

public class PostRelativeActivity$$ViewBinder<T extends PostRelativeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.post_relative_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.post_relative_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.post_relative_icon_no_data, "field 'iconNoData'");
    // iconNoData is a plain View field, so no cast is needed.
    target.iconNoData = view;
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.iconNoData = null;
  }
}
