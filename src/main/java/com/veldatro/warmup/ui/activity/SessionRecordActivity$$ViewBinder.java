/*
 * Connects SessionRecordActivity's pull-to-refresh list and two plain views, the no-data icon and
 * the white line, to the layout. unbind clears all three.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionRecordActivity$$ViewBinder<T extends SessionRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.session_record_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.session_record_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.session_record_icon_no_data, "field 'iconNoData'");
    // Both icons are held as plain Views, so no cast is done.
    target.iconNoData = view;
    view = finder.findRequiredView(source, R.id.session_record_icon_white_line, "field 'iconWhiteLine'");
    target.iconWhiteLine = view;
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.iconNoData = null;
    target.iconWhiteLine = null;
  }
}
