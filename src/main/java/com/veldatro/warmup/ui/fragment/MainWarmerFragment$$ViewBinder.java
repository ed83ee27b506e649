/*
 * Binds the fragment's listView field to the main_warmer_list_view view and sets it back to null
 * on unbind; binding fails if that view is absent.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class MainWarmerFragment$$ViewBinder<T extends MainWarmerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_warmer_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.main_warmer_list_view, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
