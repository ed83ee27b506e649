/*
 * Connects LockScreenCloseActivity to its layout. It stores the pattern view in the activity's
 * lock9View field and attaches debouncing click listeners that forward taps on the forgot-password
 * and cancel buttons to the activity's handlers. Only lock9View is kept as a field, so unbind
 * clears just that one reference.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class LockScreenCloseActivity$$ViewBinder<T extends LockScreenCloseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lock_screen_close_lock_9_view, "field 'lock9View'");
        target.lock9View = finder.castView(view, R.id.lock_screen_close_lock_9_view, "field 'lock9View'");
        // Each findRequiredView call fails with the quoted description if its id is missing from
        // the close layout.
        view = finder.findRequiredView(source, R.id.lock_screen_close_btn_forgot_password, "method 'onBtnForgotPasswordClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnForgotPasswordClick();
            }
        });
        view = finder.findRequiredView(source, R.id.lock_screen_close_btn_cancel, "method 'onBtnCancelClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCancelClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.lock9View = null;
    }
}
