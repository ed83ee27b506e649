/*
 * Puts a WalletActivity's list view into its field and makes the FAQ button call onBtnFaqClick
 * through a listener that drops rapid repeat clicks.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wallet_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.wallet_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.wallet_btn_faq, "method 'onBtnFaqClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBtnFaqClick();
        }
      });
  }

  /**
   * Only the list field is cleared; the FAQ button's listener stays attached and keeps a reference
   * to the target.
   */
  @Override public void unbind(T target) {
    target.listView = null;
  }
}
