/*
 * Binds the change-phone code screen: the code input and the resend view are cast into their
 * fields, and click listeners are attached for resend and confirm. unbind resets both fields to
 * null. Each lookup uses findRequiredView, which fails with the supplied description if the id is
 * missing.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ChangePhoneNextActivity$$ViewBinder<T extends ChangePhoneNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_phone_next_edt_veri_code, "field 'edtVeriCode'");
    target.edtVeriCode = finder.castView(view, R.id.change_phone_next_edt_veri_code, "field 'edtVeriCode'");
    view = finder.findRequiredView(source, R.id.change_phone_next_btn_resend, "field 'tvResend' and method 'onBtnResendClick'");
    target.tvResend = finder.castView(view, R.id.change_phone_next_btn_resend, "field 'tvResend'");
    // tvResend is both a field and a click target, so the listener goes on the same view that was
    // just cast.
    view.setOnClickListener(new ChangePhoneNextResendClickListener(this, target));
    view = finder.findRequiredView(source, R.id.change_phone_next_btn_confirm, "method 'onBtnConfirmClick'");
    // The confirm button has no field and is reached only through this listener.
    view.setOnClickListener(new ChangePhoneNextConfirmClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.edtVeriCode = null;
    target.tvResend = null;
  }
}
