/*
 * Connects LockScreenSettingActivity to its layout by attaching debouncing click listeners to the
 * close-protection and change-password buttons. Each listener forwards its tap to the matching
 * handler. No views are stored in fields, so unbind has nothing to clear.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class LockScreenSettingActivity$$ViewBinder<T extends LockScreenSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If either id is missing from the setting layout, findRequiredView fails with the quoted
        // method description.
        view = finder.findRequiredView(source, R.id.lock_screen_setting_btn_close_protect, "method 'onBtnCloseProtectClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCloseProtectClick();
            }
        });
        view = finder.findRequiredView(source, R.id.lock_screen_setting_btn_change_password, "method 'onBtnChangePasswordClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnChangePasswordClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
