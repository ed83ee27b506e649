/*
 * Wires the second password-recovery screen. bind looks up the code field, the password field and
 * the resend view by id on the given source and stores them on the target. It then attaches
 * debounced click listeners that call the target's resend, confirm and cancel handlers. unbind
 * clears only the three stored view fields and leaves the listeners on their views.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class ForgotPwdNextActivity$$ViewBinder<T extends ForgotPwdNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.edtVeriCode = finder.castView((View)finder.findRequiredView(source, R.id.forgot_pwd_next_edt_veri_code, "field 'edtVeriCode'"), R.id.forgot_pwd_next_edt_veri_code, "field 'edtVeriCode'");
    target.edtPwd = finder.castView((View)finder.findRequiredView(source, R.id.forgot_pwd_next_edt_pwd, "field 'edtPwd'"), R.id.forgot_pwd_next_edt_pwd, "field 'edtPwd'");
    View view;
    // One lookup serves both the tvResend field and its click listener, so the description string
    // names both uses for the error raised when the view is missing.
    view = (View)finder.findRequiredView(source, R.id.forgot_pwd_next_btn_resend, "field 'tvResend' and method 'onBtnResendClick'");
    target.tvResend = finder.castView(view, R.id.forgot_pwd_next_btn_resend, "field 'tvResend'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnResendClick();
      }
    });
    // Confirm and cancel are only clicked, never stored, so unbind has nothing to clear for them.
    view = (View)finder.findRequiredView(source, R.id.forgot_pwd_next_btn_confirm, "method 'onBtnConfirmClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnConfirmClick();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.forgot_pwd_next_btn_cancel, "method 'onBtnCancelClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnCancelClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edtVeriCode = null;
    target.edtPwd = null;
    target.tvResend = null;
  }
}
