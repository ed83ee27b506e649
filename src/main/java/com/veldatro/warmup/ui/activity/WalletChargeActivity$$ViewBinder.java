/*
 * Looks up WalletChargeActivity's amount field and commit button by id and stores both in the
 * target. It gives the button a click listener built from this binder and the target, and unbind
 * nulls the two fields.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class WalletChargeActivity$$ViewBinder<T extends WalletChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wallet_charge_edt_amount, "field 'edtAmount'");
    target.edtAmount = finder.castView(view, R.id.wallet_charge_edt_amount, "field 'edtAmount'");
    view = finder.findRequiredView(source, R.id.wallet_charge_btn_commit, "field 'btnCommit' and method 'onBtnCommitClick'");
    target.btnCommit = finder.castView(view, R.id.wallet_charge_btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new WalletChargeCommitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.edtAmount = null;
    target.btnCommit = null;
  }
}
