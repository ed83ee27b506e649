/*
 * Lets the user replace the lock-screen pattern in two stages. First the current pattern is
 * checked against the stored one within a limited number of tries; then a new pattern is entered
 * twice and saved. The pattern view reports each finished pattern to onFinish, and the visibility
 * of the forgot-password button records which stage is active. Running out of tries, or confirming
 * the forgot-password dialog, signs the user out through logoutToMain.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.FullLayoutActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.dorvelia.android.lock9.Lock9View;

import app.prefs.LoginSession;

public class LockScreenChangeActivity extends FullLayoutActivity implements Lock9View.CallBack {

	@Bind(R.id.lock_screen_change_lock_9_view)
	protected Lock9View lock9View;

	@Bind(R.id.lock_screen_change_tv_tip)
	protected TextView tvTip;

	@Bind(R.id.lock_screen_change_btn_forgot_password)
	protected TextView btnForgotPassword;

	private String newPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_screen_change);
		ButterKnife.bind(this);
		lock9View.setCallBack(this);
		// If no tries remain when the screen opens, the session is ended before any pattern can be
		// drawn.
		if (LoginSession.getLockScreenTryCount(this) <= 0) {
			ToastHelper.getInstance(this).show("您需要重新登录账号");
			logoutToMain();
		}
	}

	@Override
	public void onFinish(String pwd) {
		// The button is visible only while the old pattern is being checked and is hidden once
		// that check passes, so this test selects the stage.
		if (btnForgotPassword.getVisibility() == View.VISIBLE) {
			// 检查原密码
			LoginSession.tryLockScreen(this);
			if (!pwd.equals(LoginSession.getLockScreenPwd(this))) {
				// The count is read after tryLockScreen has run for this attempt. While it is
				// above zero the toast shows it; otherwise the session ends.
				if (LoginSession.getLockScreenTryCount(this) > 0) {
					ToastHelper.getInstance(this).show("隐私密码输入有误，您还有" + LoginSession.getLockScreenTryCount(this) + "次机会");
				} else {
					ToastHelper.getInstance(this).show("隐私密码输入有误，您需要重新登录账号");
					logoutToMain();
				}
			} else {
				// A correct old pattern restores the try count and hides the button, so later
				// onFinish calls go to the new-pattern branch.
				LoginSession.resumeLockScreenTryCount(this);
				tvTip.setText(R.string.lock_screen_setup_tip_1);
				btnForgotPassword.setVisibility(View.GONE);
			}
		} else {
			if (TextUtils.isEmpty(newPassword)) {
				// Patterns shorter than four characters are refused and not stored. For example,
				// "123" shows the tip again, while "1234" becomes newPassword.
				if (pwd.length() < 4) {
					ToastHelper.getInstance(getApplicationContext()).showResource(R.string.lock_screen_setup_tip_1);
				} else {
					newPassword = pwd;
					tvTip.setText(R.string.lock_screen_setup_tip_2);
				}
			} else {
				// On a mismatch newPassword is kept, so the next pattern is again treated as the
				// confirmation, not as a fresh first entry.
				if (!newPassword.equals(pwd)) {
					ToastHelper.getInstance(this).show("两次密码不一致");
				} else {
					ToastHelper.getInstance(this).show("隐私密码修改成功");
					LoginSession.setLockScreenPwd(this, newPassword);
					finish();
				}
			}
		}
	}

	@OnClick(R.id.lock_screen_change_btn_forgot_password)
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

	@OnClick(R.id.lock_screen_change_btn_cancel)
	protected void onBtnCancelClick() {
		finish();
	}

	/**
	 * Ends the session and opens MainActivity. CLEAR_TOP removes the activities above an existing
	 * MainActivity, and SINGLE_TOP hands it the intent through onNewIntent, where
	 * EXTRA_BACK_TO_ENTRY leads to the entry screen.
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
