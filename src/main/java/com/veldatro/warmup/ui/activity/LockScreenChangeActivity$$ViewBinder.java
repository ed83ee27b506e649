/*
 * Connects LockScreenChangeActivity to its layout. It finds the pattern view, the tip text and the
 * forgot-password button by id and stores them in the activity's fields, and it sends taps on the
 * forgot-password and cancel buttons to the activity's handlers. bind needs the layout to be set
 * already, and unbind clears only the three stored fields.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class LockScreenChangeActivity$$ViewBinder<T extends LockScreenChangeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, with the quoted description in its message, if an id is missing
        // from the inflated layout, so every id used here must exist in the change layout.
        view = finder.findRequiredView(source, R.id.lock_screen_change_lock_9_view, "field 'lock9View'");
        target.lock9View = finder.castView(view, R.id.lock_screen_change_lock_9_view, "field 'lock9View'");
        view = finder.findRequiredView(source, R.id.lock_screen_change_tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.lock_screen_change_tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.lock_screen_change_btn_forgot_password, "field 'btnForgotPassword' and method 'onBtnForgotPasswordClick'");
        target.btnForgotPassword = finder.castView(view, R.id.lock_screen_change_btn_forgot_password, "field 'btnForgotPassword'");
        // The debouncing listener filters out rapid repeated taps before it forwards a tap to the
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnForgotPasswordClick();
            }
        });
        // The cancel button is looked up only so a listener can be attached; no field holds it, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.lock_screen_change_btn_cancel, "method 'onBtnCancelClick'");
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
        target.tvTip = null;
        target.btnForgotPassword = null;
    }
}
