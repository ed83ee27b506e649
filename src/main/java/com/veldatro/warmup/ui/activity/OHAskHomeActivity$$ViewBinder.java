/*
 * Binds OHAskHomeActivity's list view into its listView field and attaches a click listener to the
 * create-ask button; unbind clears only listView, because the button is never kept in a field.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class OHAskHomeActivity$$ViewBinder<T extends OHAskHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oh_ask_home_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.oh_ask_home_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.oh_ask_home_btn_create_ask, "method 'onBtnCreateAskClick'");
    view.setOnClickListener(new CreateAskClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
