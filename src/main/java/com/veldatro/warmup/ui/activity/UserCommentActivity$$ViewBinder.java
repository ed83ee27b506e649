/*
 * Copies the comment list and the empty-state icon from the inflated layout into a
 * UserCommentActivity's fields, and nulls both on unbind. findRequiredView fails on a missing id,
 * and castView converts the list view to its field type.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class UserCommentActivity$$ViewBinder<T extends UserCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_comment_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.user_comment_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.user_comment_icon_no_data, "field 'iconNoData'");
    target.iconNoData = view;
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.iconNoData = null;
  }
}
