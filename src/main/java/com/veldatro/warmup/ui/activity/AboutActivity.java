/*
 * Shows a fixed version label. A long press on the version button toasts the current flavor name
 * with a build tag, and a click on the agreement button opens UserAgreementActivity.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.config.Flavor;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

/**
 * 主要功能：
 * <ol>
 * <li> 显示当前的版本
 * </ol>
 */
public class AboutActivity extends SwipeBackActivity {

    @Bind(R.id.about_tv_version)
    protected TextView tvVersionName;

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // 生命周期
    // ////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        // 设置内容布局
        setContentView(R.layout.activity_about);
        // Binding has to come after setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        // 加载版本号
        tvVersionName.setText("v4.5.1");
    }

    @OnLongClick(R.id.about_btn_version)
    protected boolean onBtnVersionClick() {
        // 显示版本信息
        ToastHelper.getInstance(this)
                .show(Flavor.CURRENT.name() + "-build-20160427");
        // Returning true consumes the long press, so it is not also treated as a click.
        return true;
    }

    @OnClick(R.id.about_btn_user_agreement)
    protected void onBtnUserAgreementClick() {
        startActivity(new Intent(this, UserAgreementActivity.class));
    }
}
