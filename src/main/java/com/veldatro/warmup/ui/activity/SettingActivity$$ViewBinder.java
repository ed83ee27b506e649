/*
 * Connects SettingActivity to its inflated layout. bind looks up each required view by id in
 * source, stores ten of them in the activity's fields, and gives eight buttons click listeners
 * that call the matching activity handlers. unbind clears the same ten fields. bind needs the
 * layout already set, because every lookup is required. The fields are assigned directly, so the
 * activity cannot make them private.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

/**
 * The bound on T lets bind and unbind reach SettingActivity's protected fields and handlers from
 * this package without a cast.
 */
public class SettingActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One view local is reused for every lookup, and each result is stored or given a listener
   * before it is overwritten. The quoted text names the field or method, and ButterKnife puts it
   * in the error raised when source lacks that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_layout_change_password, "field 'layoutChangePassword'");
    // castView turns the found View into the declared field type, here the password row's
    // container. It fails if the layout holds a view of another type under that id.
    target.layoutChangePassword = finder.castView(view, R.id.setting_layout_change_password, "field 'layoutChangePassword'");
    view = finder.findRequiredView(source, R.id.setting_tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.setting_tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.setting_tv_phone_state, "field 'tvPhoneState'");
    target.tvPhoneState = finder.castView(view, R.id.setting_tv_phone_state, "field 'tvPhoneState'");
    view = finder.findRequiredView(source, R.id.setting_img_icon_weibo, "field 'imgIconWeibo'");
    target.imgIconWeibo = finder.castView(view, R.id.setting_img_icon_weibo, "field 'imgIconWeibo'");
    view = finder.findRequiredView(source, R.id.setting_tv_name_weibo, "field 'tvNameWeibo'");
    target.tvNameWeibo = finder.castView(view, R.id.setting_tv_name_weibo, "field 'tvNameWeibo'");
    view = finder.findRequiredView(source, R.id.setting_switch_weibo, "field 'switchWeibo'");
    target.switchWeibo = finder.castView(view, R.id.setting_switch_weibo, "field 'switchWeibo'");
    view = finder.findRequiredView(source, R.id.setting_img_icon_qq, "field 'imgIconQQ'");
    target.imgIconQQ = finder.castView(view, R.id.setting_img_icon_qq, "field 'imgIconQQ'");
    view = finder.findRequiredView(source, R.id.setting_tv_name_qq, "field 'tvNameQQ'");
    target.tvNameQQ = finder.castView(view, R.id.setting_tv_name_qq, "field 'tvNameQQ'");
    view = finder.findRequiredView(source, R.id.setting_switch_qq, "field 'switchQQ'");
    target.switchQQ = finder.castView(view, R.id.setting_switch_qq, "field 'switchQQ'");
    view = finder.findRequiredView(source, R.id.setting_tv_screen_lock, "field 'tvLockScreen'");
    target.tvLockScreen = finder.castView(view, R.id.setting_tv_screen_lock, "field 'tvLockScreen'");
    // None of the remaining eight lookups is stored in a field; each button only gets a listener.
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap runs the handler once.
    view = finder.findRequiredView(source, R.id.setting_btn_change_password, "method 'onBtnChangePasswordClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBtnChangePasswordClick();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_btn_bind_phone, "method 'onBtnBindPhoneClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBtnBindPhoneClick();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_btn_bind_weibo, "method 'onBtnBindWeiboClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBtnBindWeiboClick();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_btn_bind_qq, "method 'onBtnBindQQClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBtnBindQQClick();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_btn_xiaoqiu_setting, "method 'onBtnXiaoqiuSettingClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBtnXiaoqiuSettingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_btn_notification_setting, "method 'onBtnNotificationSettingClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBtnNotificationSettingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_btn_screen_lock, "method 'onBtnLockScreenClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBtnLockScreenClick();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_btn_logout, "method 'onBtnLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBtnLogout();
        }
      });
  }

  /**
   * Only the ten view fields are cleared. The listeners set in bind stay on the views and keep
   * their captured target until those views are discarded.
   */
  @Override public void unbind(T target) {
    target.layoutChangePassword = null;
    target.tvPhoneNum = null;
    target.tvPhoneState = null;
    target.imgIconWeibo = null;
    target.tvNameWeibo = null;
    target.switchWeibo = null;
    target.imgIconQQ = null;
    target.tvNameQQ = null;
    target.switchQQ = null;
    target.tvLockScreen = null;
  }
}
