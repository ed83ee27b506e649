/*
 * Binds the check-password screen: the password input is cast into edtPwd, and the next-step
 * button gets its click listener. unbind clears edtPwd. findRequiredView fails with the given
 * description if either id is missing.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class CheckPwdActivity$$ViewBinder<T extends CheckPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_pwd_edt_pwd, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.check_pwd_edt_pwd, "field 'edtPwd'");
    view = finder.findRequiredView(source, R.id.check_pwd_btn_next_step, "method 'onBtnNextStepClick'");
    view.setOnClickListener(new CheckPwdNextStepClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.edtPwd = null;
  }
}
