/*
 * Connects the 'view all' row of MainWarmerUserAdapter to its click handler. bind looks up the
 * required button in the row's view and forwards debounced taps to the holder's onBtnItemClick,
 * and unbind has no fields to clear.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class MainWarmerUserAdapter$MoreViewHolder$$ViewBinder<T extends MainWarmerUserAdapter.MoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_warmer_user_item_more_btn_item, "method 'onBtnItemClick'");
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
