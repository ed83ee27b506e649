/*
 * Fills a WalletCashAccountActivity's account and name text fields from its layout, and makes the
 * modify button call onBtnAccountModifyClick through a listener that drops rapid repeat clicks.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class WalletCashAccountActivity$$ViewBinder<T extends WalletCashAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wallet_cash_account_tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.wallet_cash_account_tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.wallet_cash_account_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.wallet_cash_account_tv_name, "field 'tvName'");
    // The button view is only used to attach the listener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.wallet_cash_account_btn_account_modify, "method 'onBtnAccountModifyClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBtnAccountModifyClick();
        }
      });
  }

  /**
   * Clears the two text fields only; the modify button's listener stays attached and keeps holding
   * the target.
   */
  @Override public void unbind(T target) {
    target.tvAccount = null;
    target.tvName = null;
  }
}
