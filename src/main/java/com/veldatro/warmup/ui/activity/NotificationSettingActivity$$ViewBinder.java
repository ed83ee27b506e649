/*
 * Wires the notification settings screen's views to NotificationSettingActivity. bind looks up
 * each required view by resource id in source, stores eight of them in the activity's fields, and
 * attaches click listeners to four views; unbind clears those eight fields. ButterKnife.bind on
 * the activity reaches this binder, so the fields can only be used after that call. The
 * description strings are what findRequiredView and castView report when a view is missing or has
 * the wrong type.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class NotificationSettingActivity$$ViewBinder<T extends NotificationSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws rather than returning null when the id is absent from source, so each
   * later line can use view directly. One local is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notification_setting_switch_enable_notification, "field 'switchEnableNotification'");
    // castView converts the view to the field's declared type (SwitchCompat here), so a layout
    // that uses another widget class fails at bind time rather than later.
    target.switchEnableNotification = finder.castView(view, R.id.notification_setting_switch_enable_notification, "field 'switchEnableNotification'");
    view = finder.findRequiredView(source, R.id.notification_setting_switch_enable_no_trouble, "field 'switchEnableNoTrouble'");
    target.switchEnableNoTrouble = finder.castView(view, R.id.notification_setting_switch_enable_no_trouble, "field 'switchEnableNoTrouble'");
    view = finder.findRequiredView(source, R.id.notification_setting_btn_no_trouble_start_time, "field 'btnNoTroubleStartTime' and method 'onBtnNotificationTroubleFreeStartTimeClick'");
    // A plain View field needs no cast, so the found view is assigned directly before its listener
    // is set.
    target.btnNoTroubleStartTime = view;
    view.setOnClickListener(new NotificationTroubleFreeStartClickListener(this, target));
    view = finder.findRequiredView(source, R.id.notification_setting_tv_no_trouble_start_time_title, "field 'tvNoTroubleStartTimeTitle'");
    target.tvNoTroubleStartTimeTitle = finder.castView(view, R.id.notification_setting_tv_no_trouble_start_time_title, "field 'tvNoTroubleStartTimeTitle'");
    view = finder.findRequiredView(source, R.id.notification_setting_tv_no_trouble_start_time_value, "field 'tvNoTroubleStartTimeValue'");
    target.tvNoTroubleStartTimeValue = finder.castView(view, R.id.notification_setting_tv_no_trouble_start_time_value, "field 'tvNoTroubleStartTimeValue'");
    view = finder.findRequiredView(source, R.id.notification_setting_btn_no_trouble_end_time, "field 'btnNoTroubleEndTime' and method 'onBtnNotificationTroubleFreeEndTimeClick'");
    target.btnNoTroubleEndTime = view;
    view.setOnClickListener(new NotificationTroubleFreeEndClickListener(this, target));
    view = finder.findRequiredView(source, R.id.notification_setting_tv_no_trouble_end_time_title, "field 'tvNoTroubleEndTimeTitle'");
    target.tvNoTroubleEndTimeTitle = finder.castView(view, R.id.notification_setting_tv_no_trouble_end_time_title, "field 'tvNoTroubleEndTimeTitle'");
    view = finder.findRequiredView(source, R.id.notification_setting_tv_no_trouble_end_time_value, "field 'tvNoTroubleEndTimeValue'");
    target.tvNoTroubleEndTimeValue = finder.castView(view, R.id.notification_setting_tv_no_trouble_end_time_value, "field 'tvNoTroubleEndTimeValue'");
    // The two enable rows are looked up only to attach listeners. No field keeps them, which is
    // why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.notification_setting_btn_enable_notification, "method 'onBtnEnableNotificationClick'");
    view.setOnClickListener(new EnableNotificationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.notification_setting_btn_enable_no_trouble, "method 'onBtnEnableNotificationTroubleFreeClick'");
    view.setOnClickListener(new EnableNotificationTroubleFreeClickListener(this, target));
  }

  /**
   * Resets only the eight field references; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.switchEnableNotification = null;
    target.switchEnableNoTrouble = null;
    target.btnNoTroubleStartTime = null;
    target.tvNoTroubleStartTimeTitle = null;
    target.tvNoTroubleStartTimeValue = null;
    target.btnNoTroubleEndTime = null;
    target.tvNoTroubleEndTimeTitle = null;
    target.tvNoTroubleEndTimeValue = null;
  }
}
