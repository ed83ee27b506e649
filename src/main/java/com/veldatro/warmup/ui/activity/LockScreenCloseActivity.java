/*
 * Turns off lock-screen protection once the user draws the stored pattern. Each finished pattern
 * arrives in onFinish, which records the attempt, compares it with the saved pattern, and then
 * either reports the tries left, signs out when none remain, or deletes the saved pattern and
 * returns to SettingActivity. The forgot-password dialog and an empty try count at start both sign
 * out through logoutToMain.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.FullLayoutActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.dorvelia.android.lock9.Lock9View;

import app.prefs.LoginSession;

public class LockScreenCloseActivity extends FullLayoutActivity implements Lock9View.CallBack {

	@Bind(R.id.lock_screen_close_lock_9_view)
	protected Lock9View lock9View;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_screen_close);
		ButterKnife.bind(this);
		lock9View.setCallBack(this);
		// Opening the screen with no tries left ends the session at once.
		if (LoginSession.getLockScreenTryCount(this) <= 0) {
			ToastHelper.getInstance(this).show("您需要重新登录账号");
			logoutToMain();
		}
	}

	@Override
	public void onFinish(String pwd) {
		// Every attempt, matching or not, is passed to tryLockScreen before the stored pattern and
		// the try count are read.
		LoginSession.tryLockScreen(this);
		if (!pwd.equals(LoginSession.getLockScreenPwd(this))) {
            if (LoginSession.getLockScreenTryCount(this) > 0) {
                ToastHelper.getInstance(this).show("隐私密码输入有误，您还有" + LoginSession.getLockScreenTryCount(this) + "次机会");
            } else {
                ToastHelper.getInstance(this).show("隐私密码输入有误，您需要重新登录账号");
                logoutToMain();
            }
        } else {
			ToastHelper.getInstance(this).show("隐私密码保护已关闭");
            // After deletion the pattern is gone from LoginSession, so other lock-screen checks
            // that read it no longer find one.
            LoginSession.deleteLockScreenPwd(this);
            openSettings();
		}
	}

	@OnClick(R.id.lock_screen_close_btn_forgot_password)
	protected void onBtnForgotPasswordClick() {
		final AlertDialog dialog = new AlertDialog(this);
		dialog.setMessage(R.string.lock_screen_forgot_password_tip);
		dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				logoutToMain();
			}
		});
		dialog.show();
	}

	@OnClick(R.id.lock_screen_close_btn_cancel)
	protected void onBtnCancelClick() {
		finish();
	}

	/**
	 * If SettingActivity is already in the task, CLEAR_TOP removes the activities above it, this
	 * one included, and SINGLE_TOP reuses the existing instance instead of creating another.
	 */
	private void openSettings() {
		Intent i = new Intent(this, SettingActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	}

	/**
	 * Identical to the change screen's sign-out path. MainActivity reacts to EXTRA_BACK_TO_ENTRY
	 * by opening the entry screen and finishing itself.
	 */
	final void logoutToMain() {
		LoginSession.logout(this);
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra(MainActivity.EXTRA_BACK_TO_ENTRY, true);
		startActivity(intent);
	}

}
