/*
 * Wires QiuSettingActivity's three view fields and two click handlers to views found by id in the
 * given source, and clears the fields again on unbind. bind finds each view with findRequiredView,
 * casts it into its field, and attaches a debouncing listener that forwards taps to the activity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class QiuSettingActivity$$ViewBinder<T extends QiuSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar view is both the imgAvatar field and the click target for onBtnAvatarClick, so
    // one lookup feeds both.
    view = finder.findRequiredView(source, R.id.qiu_setting_img_avatar, "field 'imgAvatar' and method 'onBtnAvatarClick'");
    target.imgAvatar = finder.castView(view, R.id.qiu_setting_img_avatar, "field 'imgAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.qiu_setting_tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.qiu_setting_tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.qiu_setting_switch_active, "field 'switchActive'");
    target.switchActive = finder.castView(view, R.id.qiu_setting_switch_active, "field 'switchActive'");
    // The active button is a click target only, with no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.qiu_setting_btn_active, "method 'onBtnActiveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnActiveClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgAvatar = null;
    target.tvIntro = null;
    target.switchActive = null;
  }
}
