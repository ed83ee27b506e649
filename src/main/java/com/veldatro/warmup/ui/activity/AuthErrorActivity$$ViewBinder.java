/*
 * Generated binding for AuthErrorActivity that sends debounced clicks on the close button to
 * onBtnCloseClick; the activity has no bound fields.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

// Generated code from Butter Knife. Do not modify!
public class AuthErrorActivity$$ViewBinder<T extends AuthErrorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auth_error_btn_close, "method 'onBtnCloseClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtnCloseClick();
        }
      });
  }

  /**
   * Empty because bind assigns no fields.
   */
  @Override public void unbind(T target) {
  }
}
