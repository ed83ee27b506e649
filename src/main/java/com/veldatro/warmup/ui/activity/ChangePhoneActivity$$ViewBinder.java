/*
 * Connects the change-phone screen: bind finds the required phone input and next-step button,
 * casts the input into edtPhone and sets the button's click listener. unbind clears edtPhone.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_phone_edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.change_phone_edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.change_phone_btn_next_step, "method 'onBtnNextStepClick'");
    // The next-step button is looked up only to attach its listener. No field holds it, so unbind
    // has nothing to clear for it.
    view.setOnClickListener(new ChangePhoneNextClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.edtPhone = null;
  }
}
