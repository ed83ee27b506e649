/*
 * Shows and edits notification preferences: a master on/off flag kept in LoginSession, and a
 * do-not-disturb window kept in NotificationSettings as an enabled flag plus start and end times.
 * onCreate copies the stored values into the views. Each click handler first flips or replaces the
 * stored value and then updates the matching view, so the screen mirrors the preferences after
 * every step. The time rows open a TimePickerDialog through showTimePicker, whose TimeSetCallback
 * writes the picked LocalTime back and reformats the label. The six time-row views are enabled or
 * disabled together, following the do-not-disturb switch.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.joda.time.LocalTime;

import app.prefs.LoginSession;
import app.prefs.NotificationSettings;
import app.util.FormatUtils;

public class NotificationSettingActivity extends SwipeBackActivity {

    @Bind(R.id.notification_setting_switch_enable_notification)
    protected SwitchCompat switchEnableNotification;

    @Bind(R.id.notification_setting_switch_enable_no_trouble)
    protected SwitchCompat switchEnableNoTrouble;

    @Bind(R.id.notification_setting_btn_no_trouble_start_time)
    protected View btnNoTroubleStartTime;
    @Bind(R.id.notification_setting_tv_no_trouble_start_time_title)
    protected TextView tvNoTroubleStartTimeTitle;
    @Bind(R.id.notification_setting_tv_no_trouble_start_time_value)
    protected TextView tvNoTroubleStartTimeValue;

    @Bind(R.id.notification_setting_btn_no_trouble_end_time)
    protected View btnNoTroubleEndTime;
    @Bind(R.id.notification_setting_tv_no_trouble_end_time_title)
    protected TextView tvNoTroubleEndTimeTitle;
    @Bind(R.id.notification_setting_tv_no_trouble_end_time_value)
    protected TextView tvNoTroubleEndTimeValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        // The fields stay null until this bind, so every later line that reads a view depends on
        // it running after setContentView.
        ButterKnife.bind(this);

        switchEnableNotification.setChecked(LoginSession.isEnableNotification(this));
        switchEnableNoTrouble.setChecked(NotificationSettings.isNoTroubleEnabled(this));

        // The switch was just loaded from NotificationSettings, so the time rows start enabled
        // only when do-not-disturb is stored as on.
        btnNoTroubleStartTime.setEnabled(switchEnableNoTrouble.isChecked());
        tvNoTroubleStartTimeTitle.setEnabled(switchEnableNoTrouble.isChecked());
        tvNoTroubleStartTimeValue.setEnabled(switchEnableNoTrouble.isChecked());
        btnNoTroubleEndTime.setEnabled(switchEnableNoTrouble.isChecked());
        tvNoTroubleEndTimeTitle.setEnabled(switchEnableNoTrouble.isChecked());
        tvNoTroubleEndTimeValue.setEnabled(switchEnableNoTrouble.isChecked());

        // formatAmPm receives the stored LocalTime, so the labels match the times the pickers will
        // open on.
        tvNoTroubleStartTimeValue.setText(FormatUtils.formatAmPm(NotificationSettings.getNoTroubleStart(this)));
        tvNoTroubleEndTimeValue.setText(FormatUtils.formatAmPm(NotificationSettings.getNoTroubleEnd(this)));
    }

    @OnClick(R.id.notification_setting_btn_enable_notification)
    protected void onBtnEnableNotificationClick() {
        // Reads the stored flag, not the switch's own state, and writes its inverse. A stored true
        // becomes false, and both the preference and the switch end up false.
        if (LoginSession.isEnableNotification(this)) {
            LoginSession.setEnableNotification(this, false);
            switchEnableNotification.setChecked(false);
        } else {
            LoginSession.setEnableNotification(this, true);
            switchEnableNotification.setChecked(true);
        }
    }

    @OnClick(R.id.notification_setting_btn_enable_no_trouble)
    protected void onBtnEnableNotificationTroubleFreeClick() {
        // Uses the same toggle pattern as the notification row, with NotificationSettings as the
        // source of truth.
        if (NotificationSettings.isNoTroubleEnabled(this)) {
            NotificationSettings.setNoTroubleEnabled(this, false);
            switchEnableNoTrouble.setChecked(false);
        } else {
            NotificationSettings.setNoTroubleEnabled(this, true);
            switchEnableNoTrouble.setChecked(true);
        }

        // Runs after the switch is updated, so all six views follow its new checked state.
        btnNoTroubleStartTime.setEnabled(switchEnableNoTrouble.isChecked());
        tvNoTroubleStartTimeTitle.setEnabled(switchEnableNoTrouble.isChecked());
        tvNoTroubleStartTimeValue.setEnabled(switchEnableNoTrouble.isChecked());
        btnNoTroubleEndTime.setEnabled(switchEnableNoTrouble.isChecked());
        tvNoTroubleEndTimeTitle.setEnabled(switchEnableNoTrouble.isChecked());
        tvNoTroubleEndTimeValue.setEnabled(switchEnableNoTrouble.isChecked());
    }

    @OnClick(R.id.notification_setting_btn_no_trouble_start_time)
    protected void onBtnNotificationTroubleFreeStartTimeClick() {
        // The picker opens on the stored start time; the preference and the label change only when
        // the callback fires.
        showTimePicker(NotificationSettings.getNoTroubleStart(this), new TimeSetCallback() {
            @Override
            public void onTimeSet(LocalTime time) {
                NotificationSettings.setNoTroubleStart(NotificationSettingActivity.this, time);
                tvNoTroubleStartTimeValue.setText(FormatUtils.formatAmPm(time));
            }
        });
    }

    @OnClick(R.id.notification_setting_btn_no_trouble_end_time)
    protected void onBtnNotificationTroubleFreeEndTimeClick() {
        showTimePicker(NotificationSettings.getNoTroubleEnd(this), new TimeSetCallback() {
            @Override
            public void onTimeSet(LocalTime time) {
                // Start and end are saved separately, so a window such as 22:00 to 07:00 is stored
                // exactly as picked.
                NotificationSettings.setNoTroubleEnd(NotificationSettingActivity.this, time);
                tvNoTroubleEndTimeValue.setText(FormatUtils.formatAmPm(time));
            }
        });
    }

    private void showTimePicker(LocalTime time, final TimeSetCallback callback) {
        // Passes the hour, minute and second of the given LocalTime so the dialog opens preset to
        // that time. The final false turns off the picker's 24-hour mode, in line with the AM/PM
        // labels. The callback is wrapped in a TimePickerListener along with this activity.
        TimePickerDialog dialog = TimePickerDialog.newInstance(new TimePickerListener(this, callback),
                time.getHourOfDay(), time.getMinuteOfHour(), time.getSecondOfMinute(), false);

        dialog.vibrate(false);
        // This picker is shown through the platform getFragmentManager under a fixed tag.
        dialog.show(getFragmentManager(), "TimePickerDialog");
    }

    /**
     * Single-method hook that each time row passes to showTimePicker to save and display the
     * chosen time.
     */
    interface TimeSetCallback {
        void onTimeSet(LocalTime time);
    }
}
