/*
 * Binds the change-password screen: the old- and new-password inputs are cast into their fields,
 * and the confirm button gets its click listener. unbind nulls both input fields. A missing id
 * makes findRequiredView fail with the given description, which names the field or method
 * concerned.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_pwd_edt_old_pwd, "field 'edtOldPwd'");
    target.edtOldPwd = finder.castView(view, R.id.change_pwd_edt_old_pwd, "field 'edtOldPwd'");
    view = finder.findRequiredView(source, R.id.change_pwd_edt_new_pwd, "field 'edtNewPwd'");
    target.edtNewPwd = finder.castView(view, R.id.change_pwd_edt_new_pwd, "field 'edtNewPwd'");
    view = finder.findRequiredView(source, R.id.change_pwd_btn_confirm, "method 'onBtnConfirmClick'");
    view.setOnClickListener(new ChangePwdConfirmClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.edtOldPwd = null;
    target.edtNewPwd = null;
  }
}
