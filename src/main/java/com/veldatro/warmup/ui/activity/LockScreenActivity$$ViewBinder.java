/*
 * Binds the lock screen. The pattern view, avatar image and tip text are stored on the target, and
 * the forgot-password button only gets a debounced listener calling onBtnForgotPasswordClick.
 * unbind nulls the three stored fields.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class LockScreenActivity$$ViewBinder<T extends LockScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.lock9View = finder.castView((View)finder.findRequiredView(source, R.id.lock_screen_lock_9_view, "field 'lock9View'"), R.id.lock_screen_lock_9_view, "field 'lock9View'");
    target.imgAvatar = finder.castView((View)finder.findRequiredView(source, R.id.lock_screen_img_avatar, "field 'imgAvatar'"), R.id.lock_screen_img_avatar, "field 'imgAvatar'");
    target.tvTip = finder.castView((View)finder.findRequiredView(source, R.id.lock_screen_tv_tip, "field 'tvTip'"), R.id.lock_screen_tv_tip, "field 'tvTip'");
    View view;
    // The forgot-password button is not kept as a field, so unbind has nothing to clear for it.
    view = (View)finder.findRequiredView(source, R.id.lock_screen_btn_forgot_password, "method 'onBtnForgotPasswordClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnForgotPasswordClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lock9View = null;
    target.imgAvatar = null;
    target.tvTip = null;
  }
}
