/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through, after dropping
 * rapid repeats, to SettingActivity.onBtnBindWeiboClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindWeiboListener extends DebouncingOnClickListener {

    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    BindWeiboListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnBindWeiboClick();
    }
}
