/*
 * Wires GuideActivity's login and register buttons when ButterKnife binds it: bind finds each
 * button in source and attaches a listener holding this binder and the target.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.veldatro.warmup.R;

/**
 * Binds the two click targets; no fields are assigned.
 */
public class GuideActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.GuideActivity>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id; the description names the handler in
    // that error.
    view = finder.findRequiredView(source, R.id.guide_btn_login, "method 'onBtnLoginClick'");
    view.setOnClickListener(new GuideLoginClick(this, target));
    view = finder.findRequiredView(source, R.id.guide_btn_register, "method 'onBtnRegisterClick'");
    view.setOnClickListener(new GuideRegisterClick(this, target));
  }

  /**
   * Empty because bind() sets no fields.
   */
  @Override public void unbind(T target) {
  }
}
