/*
 * Finds the required RecyclerView in the root view given to WarmerListFieldAdapter and stores it
 * in the adapter's recyclerView field after a type check; unbind clears that field.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class WarmerListFieldAdapter$$ViewBinder<T extends WarmerListFieldAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.warmer_list_field_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.warmer_list_field_recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
