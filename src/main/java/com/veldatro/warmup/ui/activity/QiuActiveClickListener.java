/*
 * Click listener that forwards a tap to QiuSettingActivity.onBtnActiveClick(). ButterKnife's
 * DebouncingOnClickListener base filters rapid repeated clicks before calling doClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QiuActiveClickListener extends DebouncingOnClickListener {
    final QiuSettingActivity$$ViewBinder binder;
    final QiuSettingActivity target;

    QiuActiveClickListener(QiuSettingActivity$$ViewBinder binder, QiuSettingActivity qiuSettingActivity) {
        this.binder = binder;
        this.target = qiuSettingActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onBtnActiveClick();
    }
}
