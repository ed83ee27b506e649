/*
 * Menu screen for pattern protection with two buttons: one opens the screen that turns protection
 * off, the other the screen that changes the pattern.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veldatro.warmup.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class LockScreenSettingActivity extends ActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_lock_screen_setting);

        ViewUtils.inject(this);
    }

    @OnClick(R.id.lock_screen_setting_btn_close)
    public void onBtnCloseProtectClick(View view) {
        startActivity(new Intent(this, LockScreenCloseActivity.class));
    }

    @OnClick(R.id.lock_screen_setting_btn_change)
    public void onBtnChangePasswordClick(View view) {
        // Started with startActivity, so the RESULT_OK set after a successful change is not
        // delivered here.
        startActivity(new Intent(this, LockScreenChangeActivity.class));
    }
}
