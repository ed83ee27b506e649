/*
 * Binds ForgotPwdActivity's phone field and attaches a click listener to its next-step button,
 * which is not kept on the activity; unbind clears only the phone field.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.veldatro.warmup.R;

public class ForgotPwdActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.ForgotPwdActivity>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forgot_pwd_edt_phone, "field 'edtPhone'");
    // castView converts the found view to the field's EditText type.
    target.edtPhone = finder.castView(view, R.id.forgot_pwd_edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.forgot_pwd_btn_next_step, "method 'onBtnNextStepClick'");
    view.setOnClickListener(new ForgotPwdNextStepClick(this, target));
  }

  @Override public void unbind(T target) {
    target.edtPhone = null;
  }
}
