/*
 * Connects the bind-account form's views to WalletCashAccountModifyActivity. bind looks up each
 * required view by id, stores the password, account and name EditTexts in the target's fields, and
 * attaches click listeners for the cancel and submit buttons, each built from this binder and the
 * target. unbind only nulls the three fields and leaves the listeners on the views.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class WalletCashAccountModifyActivity$$ViewBinder<T extends WalletCashAccountModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description is
    // used only in that error message.
    view = finder.findRequiredView(source, R.id.wallet_cash_account_modify_edt_password, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.wallet_cash_account_modify_edt_password, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.wallet_cash_account_modify_edt_account, "field 'edtAccount'");
    target.edtAccount = finder.castView(view, R.id.wallet_cash_account_modify_edt_account, "field 'edtAccount'");
    view = finder.findRequiredView(source, R.id.wallet_cash_account_modify_edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.wallet_cash_account_modify_edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.wallet_cash_account_modify_btn_cancel, "method 'onBtnCancelClick'");
    view.setOnClickListener(new CashAccountCancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wallet_cash_account_modify_btn_submit, "method 'onBtnSubmitClick'");
    view.setOnClickListener(new CashAccountSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.edtPassword = null;
    target.edtAccount = null;
    target.edtName = null;
  }
}
