/*
 * Connects LockScreenSetupActivity to its layout. It stores the pattern view and the tip text in
 * the activity's fields and forwards debounced taps on the cancel button to onBtnCancelClick.
 * unbind clears the two stored fields; the cancel button is never kept.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class LockScreenSetupActivity$$ViewBinder<T extends LockScreenSetupActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lock_screen_setup_lock_9_view, "field 'lock9View'");
        target.lock9View = finder.castView(view, R.id.lock_screen_setup_lock_9_view, "field 'lock9View'");
        view = finder.findRequiredView(source, R.id.lock_screen_setup_tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.lock_screen_setup_tv_tip, "field 'tvTip'");
        // The cancel button is looked up only to attach its listener, and findRequiredView fails
        // if the id is missing.
        view = finder.findRequiredView(source, R.id.lock_screen_setup_btn_cancel, "method 'onBtnCancelClick'");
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
    }
}
