/*
 * Connects the 'change' row of WarmerListAdapter to its handler. bind finds the required button in
 * the row view and forwards debounced taps to the holder's onBtnItemClick; the holder has no
 * fields, so unbind does nothing.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class WarmerListAdapter$ChangeViewHolder$$ViewBinder<T extends WarmerListAdapter.ChangeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.warmer_list_item_change_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBtnItemClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
  }
}
