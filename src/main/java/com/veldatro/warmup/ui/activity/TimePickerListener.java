/*
 * Adapts the material time picker's callback for NotificationSettingActivity. The picked hour,
 * minute and second become a Joda LocalTime, which is passed to the TimeSetCallback given at
 * construction.
 */
package com.veldatro.warmup.ui.activity;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.joda.time.LocalTime;

class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    final NotificationSettingActivity activity;
    final NotificationSettingActivity.TimeSetCallback callback;

    TimePickerListener(NotificationSettingActivity notificationSettingActivity, NotificationSettingActivity.TimeSetCallback timeSetCallback) {
        this.activity = notificationSettingActivity;
        this.callback = timeSetCallback;
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        // The picker view is ignored; Joda's LocalTime throws if a field is out of range, such as
        // hour 24.
        this.callback.onTimeSet(new LocalTime(hourOfDay, minute, second));
    }
}
