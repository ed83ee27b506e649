/*
 * Wires WalletCashActivity's views. It fills tvAccount, tvTip, edtAmount and btnCommit from the
 * layout by id and attaches click listeners for the commit and cash-account buttons, each given
 * this binder and the target. unbind nulls the four fields but leaves the listeners on the views.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class WalletCashActivity$$ViewBinder<T extends WalletCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wallet_cash_tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.wallet_cash_tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.wallet_cash_tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.wallet_cash_tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.wallet_cash_edt_amount, "field 'edtAmount'");
    target.edtAmount = finder.castView(view, R.id.wallet_cash_edt_amount, "field 'edtAmount'");
    // The commit button is both stored in btnCommit and given a listener, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.wallet_cash_btn_commit, "field 'btnCommit' and method 'onBtnCommitClick'");
    target.btnCommit = finder.castView(view, R.id.wallet_cash_btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new WalletCashCommitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wallet_cash_btn_cash_account, "method 'onBtnCashAccountClick'");
    view.setOnClickListener(new WalletCashAccountClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvAccount = null;
    target.tvTip = null;
    target.edtAmount = null;
    target.btnCommit = null;
  }
}
