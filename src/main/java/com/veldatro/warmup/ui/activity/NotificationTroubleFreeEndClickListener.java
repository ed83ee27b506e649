/*
 * Click listener that forwards a tap to
 * NotificationSettingActivity.onBtnNotificationTroubleFreeEndTimeClick(). ButterKnife's
 * DebouncingOnClickListener base calls doClick and filters rapid repeated clicks.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotificationTroubleFreeEndClickListener extends DebouncingOnClickListener {
    final NotificationSettingActivity$$ViewBinder binder;
    final NotificationSettingActivity target;

    NotificationTroubleFreeEndClickListener(NotificationSettingActivity$$ViewBinder binder, NotificationSettingActivity notificationSettingActivity) {
        this.binder = binder;
        this.target = notificationSettingActivity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is unused, because the target method takes no parameters.
        this.target.onBtnNotificationTroubleFreeEndTimeClick();
    }
}
