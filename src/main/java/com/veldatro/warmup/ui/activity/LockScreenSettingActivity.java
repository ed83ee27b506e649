/*
 * Shows the lock-screen settings page and opens the close screen or the change screen, depending
 * on which button is tapped. Button wiring comes from ButterKnife.bind, which needs the layout set
 * first.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.SwipeBackActivity;

public class LockScreenSettingActivity extends SwipeBackActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_screen_setting);
		ButterKnife.bind(this);
	}
	
	@OnClick(R.id.lock_screen_setting_btn_close_protect)
	protected void onBtnCloseProtectClick() {
		// Starts a new instance with no flags, so the close screen stacks on top of this one.
		startActivity(new Intent(this, LockScreenCloseActivity.class));
	}

	@OnClick(R.id.lock_screen_setting_btn_change_password)
	protected void onBtnChangePasswordClick() {
		startActivity(new Intent(this, LockScreenChangeActivity.class));
	}

}
