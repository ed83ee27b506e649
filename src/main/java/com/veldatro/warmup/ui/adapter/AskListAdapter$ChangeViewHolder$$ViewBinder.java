/*
 * Binds the change button in a ChangeViewHolder's layout to its onBtnItemClick handler, passing
 * the clicked view through a debouncing click listener.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class AskListAdapter$ChangeViewHolder$$ViewBinder<T extends AskListAdapter.ChangeViewHolder>
    implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ask_list_item_change_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onBtnItemClick(p0);
      }
    });
  }

  /**
   * Nothing to clear, since bind stores no views in target fields.
   */
  public void unbind(T target) {
  }
}
