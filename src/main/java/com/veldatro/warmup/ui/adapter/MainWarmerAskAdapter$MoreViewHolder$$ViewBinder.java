/*
 * Binds the more button in a MoreViewHolder's layout to its no-argument onBtnItemClick handler
 * through a debouncing click listener; the clicked view is not passed on.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class MainWarmerAskAdapter$MoreViewHolder$$ViewBinder<T extends MainWarmerAskAdapter.MoreViewHolder>
    implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_warmer_ask_item_more_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onBtnItemClick();
      }
    });
  }

  /**
   * Empty because bind keeps no views in target fields.
   */
  public void unbind(T target) {
  }
}
