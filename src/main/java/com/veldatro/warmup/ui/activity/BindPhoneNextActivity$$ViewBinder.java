/*
 * Connects the bind-phone code screen to its fields and click handlers. bind looks up each
 * required view by id, casts the code field, password field and resend view into the target's
 * fields, and attaches listeners for resend and confirm. unbind sets those three fields back to
 * null.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class BindPhoneNextActivity$$ViewBinder<T extends BindPhoneNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every id looked up here must exist in it.
    view = finder.findRequiredView(source, R.id.bind_phone_next_edt_veri_code, "field 'edtVeriCode'");
    target.edtVeriCode = finder.castView(view, R.id.bind_phone_next_edt_veri_code, "field 'edtVeriCode'");
    view = finder.findRequiredView(source, R.id.bind_phone_next_edt_pwd, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.bind_phone_next_edt_pwd, "field 'edtPwd'");
    view = finder.findRequiredView(source, R.id.bind_phone_next_btn_resend, "field 'tvResend' and method 'onBtnResendClick'");
    target.tvResend = finder.castView(view, R.id.bind_phone_next_btn_resend, "field 'tvResend'");
    // The resend view is both the tvResend field and a click target, so the listener goes on the
    // same view reference that was just cast.
    view.setOnClickListener(new BindPhoneNextResendClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bind_phone_next_btn_confirm, "method 'onBtnConfirmClick'");
    view.setOnClickListener(new BindPhoneNextConfirmClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.edtVeriCode = null;
    target.edtPwd = null;
    target.tvResend = null;
  }
}
