/*
 * Binds a wallet "more" row: looks up the content layout into the holder field and wires a
 * debounced click on the row button to onBtnItemClick.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class WalletAdapter$MoreViewHolder$$ViewBinder<T extends WalletAdapter.MoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row layout; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.wallet_item_more_layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.wallet_item_more_layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.wallet_item_more_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtnItemClick();
        }
      });
  }

  /**
   * Only the field is cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.layoutContent = null;
  }
}
