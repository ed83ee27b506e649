/*
 * Generated binding for BindPhoneActivity: bind stores the phone input in edtPhone and sends
 * debounced clicks on the next-step button to onBtnNextStepClick, and unbind clears edtPhone.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

// Generated code from Butter Knife. Do not modify!
public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bind_phone_edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.bind_phone_edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.bind_phone_btn_next_step, "method 'onBtnNextStepClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtnNextStepClick();
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the field reference is cleared; the click listener stays on its view.
    target.edtPhone = null;
  }
}
