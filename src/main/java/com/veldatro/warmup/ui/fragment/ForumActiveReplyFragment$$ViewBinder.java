/*
 * Fills the fragment's reply list and no-data view fields from the inflated layout by id on bind,
 * and sets both back to null on unbind.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

public class ForumActiveReplyFragment$$ViewBinder<T extends ForumActiveReplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, naming the quoted field; castView then casts the
    // view to the PullToRefreshListView field type.
    view = finder.findRequiredView(source, R.id.forum_active_reply_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.forum_active_reply_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.forum_active_reply_icon_no_data, "field 'iconNoData'");
    target.iconNoData = view;
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.iconNoData = null;
  }
}
