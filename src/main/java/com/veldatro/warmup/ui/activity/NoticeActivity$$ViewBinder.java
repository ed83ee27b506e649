/*
 * Binds NoticeActivity's list view, empty-state icon and mark-all-read button by id from source.
 * The button is stored in btnDoneAll and also given a NoticeDoneAllClickListener built from this
 * binder and the target, so the activity can show or hide it. unbind nulls the three fields and
 * leaves the listener in place.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.notice_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.notice_icon_no_data, "field 'iconNoData'");
    target.iconNoData = view;
    view = finder.findRequiredView(source, R.id.notice_btn_done_all, "field 'btnDoneAll' and method 'onBtnDoneAllClick'");
    target.btnDoneAll = view;
    view.setOnClickListener(new NoticeDoneAllClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.iconNoData = null;
    target.btnDoneAll = null;
  }
}
