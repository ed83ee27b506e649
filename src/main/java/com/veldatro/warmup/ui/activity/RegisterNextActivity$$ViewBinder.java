/*
 * Binds RegisterNextActivity's code input, password input and resend label to views found by id.
 * Debouncing listeners route resend and confirm taps to the activity's handlers. unbind clears the
 * three fields and leaves the listeners in place.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class RegisterNextActivity$$ViewBinder<T extends RegisterNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_next_edt_veri_code, "field 'edtVeriCode'");
    target.edtVeriCode = finder.castView(view, R.id.register_next_edt_veri_code, "field 'edtVeriCode'");
    view = finder.findRequiredView(source, R.id.register_next_edt_pwd, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.register_next_edt_pwd, "field 'edtPwd'");
    // The resend view fills tvResend and also receives onBtnResendClick, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.register_next_btn_resend, "field 'tvResend' and method 'onBtnResendClick'");
    target.tvResend = finder.castView(view, R.id.register_next_btn_resend, "field 'tvResend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnResendClick();
      }
    });
    // Confirm is click-only, with no field to bind or clear.
    view = finder.findRequiredView(source, R.id.register_next_btn_confirm, "method 'onBtnConfirmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnConfirmClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edtVeriCode = null;
    target.edtPwd = null;
    target.tvResend = null;
  }
}
