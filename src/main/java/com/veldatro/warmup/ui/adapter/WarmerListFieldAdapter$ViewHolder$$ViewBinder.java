/*
 * Binds one field chip in WarmerListFieldAdapter. The same required view fills ctvItem after a
 * type check as CheckedTextView, and it receives a debounced click listener that calls the
 * holder's no-argument onBtnItemClick. unbind drops the ctvItem reference.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class WarmerListFieldAdapter$ViewHolder$$ViewBinder<T extends WarmerListFieldAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.warmer_list_field_item_ctv_item, "field 'ctvItem' and method 'onBtnItemClick'");
    target.ctvItem = finder.castView(view, R.id.warmer_list_field_item_ctv_item, "field 'ctvItem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBtnItemClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ctvItem = null;
  }
}
