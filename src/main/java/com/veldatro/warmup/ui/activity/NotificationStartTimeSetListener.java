/*
 * Receives the chosen start time of the no-trouble period. It writes the time to the activity's
 * start-time label, formatted by FormatUtils.formatAmPm, and saves it through
 * NotificationSettings.
 */
package com.veldatro.warmup.ui.activity;

import org.joda.time.LocalTime;

import app.prefs.NotificationSettings;
import app.util.FormatUtils;

class NotificationStartTimeSetListener implements NotificationSettingActivity.TimeSetCallback {
    final NotificationSettingActivity activity;

    NotificationStartTimeSetListener(NotificationSettingActivity notificationSettingActivity) {
        this.activity = notificationSettingActivity;
    }

    @Override
    public void onTimeSet(LocalTime localTime) {
        this.activity.tvNoTroubleStartTimeValue.setText(FormatUtils.formatAmPm(localTime));
        // The value is persisted right after the label update, so the displayed and stored start
        // times agree.
        NotificationSettings.setNoTroubleStart(this.activity, localTime);
    }
}
