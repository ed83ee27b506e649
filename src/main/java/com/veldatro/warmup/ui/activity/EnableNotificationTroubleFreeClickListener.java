/*
 * Click listener that forwards a tap to
 * NotificationSettingActivity.onBtnEnableNotificationTroubleFreeClick(). ButterKnife's
 * DebouncingOnClickListener base decides when doClick runs and suppresses rapid repeats.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnableNotificationTroubleFreeClickListener extends DebouncingOnClickListener {
    final NotificationSettingActivity$$ViewBinder binder;
    final NotificationSettingActivity target;

    EnableNotificationTroubleFreeClickListener(NotificationSettingActivity$$ViewBinder binder, NotificationSettingActivity notificationSettingActivity) {
        this.binder = binder;
        this.target = notificationSettingActivity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is ignored, because the target method takes no parameters.
        this.target.onBtnEnableNotificationTroubleFreeClick();
    }
}
