/*
 * Sets up a lock-screen pattern by asking for it twice. onFinish receives each drawn pattern: the
 * first accepted one, at least four characters long, is kept in newPassword and the tip changes. A
 * matching second pattern is saved through LoginSession and closes the screen.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.FullLayoutActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.dorvelia.android.lock9.Lock9View;

import app.prefs.LoginSession;

public class LockScreenSetupActivity extends FullLayoutActivity implements Lock9View.CallBack {

	@Bind(R.id.lock_screen_setup_lock_9_view)
	protected Lock9View lock9View;

	@Bind(R.id.lock_screen_setup_tv_tip)
	protected TextView tvTip;

	private String newPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_screen_setup);
		ButterKnife.bind(this);
		lock9View.setCallBack(this);
	}

	@Override
	public void onFinish(String pwd) {
		// An empty or null newPassword means the first entry has not been accepted yet. For
		// example, "12" shows tip 1 again, while "1478" is stored and tip 2 appears.
		if (TextUtils.isEmpty(newPassword)) {
			if (pwd.length() < 4) {
				ToastHelper.getInstance(getApplicationContext()).showResource(R.string.lock_screen_setup_tip_1);
			} else {
				newPassword = pwd;
				tvTip.setText(R.string.lock_screen_setup_tip_2);
			}
		} else {
			// A wrong confirmation leaves newPassword in place, so the user retries only the
			// confirmation and does not start over.
			if (!newPassword.equals(pwd)) {
				ToastHelper.getInstance(getApplicationContext()).show("两次密码不一致");
			} else {
				ToastHelper.getInstance(getApplicationContext()).show("隐私密码设置成功");
				LoginSession.setLockScreenPwd(this, newPassword);
				finish();
			}
		}
	}

	@OnClick(R.id.lock_screen_setup_btn_cancel)
	protected void onBtnCancelClick() {
		finish();
	}

}
