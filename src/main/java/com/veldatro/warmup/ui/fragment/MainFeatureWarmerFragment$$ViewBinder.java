/*
 * Binds the warmer screen's root container and its pull-to-refresh list to the fragment's fields
 * by id, and nulls both on unbind so the fragment holds no views once its layout is released.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

public class MainFeatureWarmerFragment$$ViewBinder<T extends MainFeatureWarmerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted field name if the id is missing; castView fits the view
    // to the field's type.
    view = finder.findRequiredView(source, R.id.main_feature_warmer_layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.main_feature_warmer_layout_root, "field 'layoutRoot'");
    view = finder.findRequiredView(source, R.id.main_feature_warmer_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.main_feature_warmer_list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.layoutRoot = null;
    target.listView = null;
  }
}
