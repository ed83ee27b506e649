/*
 * Looks up the ask list by id in the inflated layout, casts it to the fragment's
 * PullToRefreshListView field on bind, and clears that field on unbind.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

public class MainFeatureAskFragment$$ViewBinder<T extends MainFeatureAskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws, naming the quoted field, when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.main_feature_ask_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.main_feature_ask_list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
