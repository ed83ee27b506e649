/*
 * Binds ModifyNicknameActivity's nickname field and submit button by id from source. The field is
 * stored on the target, and the button gets a ModifyNicknameSubmitClickListener built from this
 * binder and the target. unbind nulls the field but leaves the listener on the button.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ModifyNicknameActivity$$ViewBinder<T extends ModifyNicknameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.modify_nickname_edt_nickname, "field 'edtNickname'");
    target.edtNickname = finder.castView(view, R.id.modify_nickname_edt_nickname, "field 'edtNickname'");
    view = finder.findRequiredView(source, R.id.modify_nickname_btn_submit, "method 'onBtnSubmitClick'");
    view.setOnClickListener(new ModifyNicknameSubmitClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.edtNickname = null;
  }
}
