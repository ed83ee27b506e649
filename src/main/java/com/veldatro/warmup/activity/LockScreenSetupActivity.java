/*
 * Collects a new privacy pattern in two rounds through the Lock9View callback. The first accepted
 * pattern is held in pwd, and the second must equal it before it is saved through UserShared and
 * the activity finishes with RESULT_OK.
 */
package com.veldatro.warmup.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvelia.android.lock9.Lock9View;

/**
 * 隐私密码设置界面
 */
public class LockScreenSetupActivity extends BaseActivity {
	
	@ViewInject(R.id.lock_screen_setup_tv_tip)
	private TextView tvTip;
	@ViewInject(R.id.lock_screen_setup_lock_9_view)
	private Lock9View lock9View;
	
	/**
	 * Null until a first pattern of at least four characters is accepted; whether it is empty
	 * decides which round onFinish is handling.
	 */
	private String pwd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_lock_screen_setup);
		ViewUtils.inject(this);
		
		lock9View.setCallBack(new Lock9CallBack());
	}
	
	@OnClick(R.id.lock_screen_setup_btn_cancel)
	public void onBtnCancelClick(View view) {
		// Leaves without setting a result, so the caller sees the default RESULT_CANCELED.
		finish();
	}
	
	private class Lock9CallBack implements Lock9View.CallBack {
		@Override
		public void onFinish(String password) {
			if(TextUtils.isEmpty(pwd)) {
				if(password.length() < 4) {
					ToastUtil.showMessage(R.string.lock_screen_setup_tip_1);
				} else {
					LockScreenSetupActivity.this.pwd = password;
					tvTip.setText(R.string.lock_screen_setup_tip_2);
				}
			} else {
				// A mismatch keeps the first pattern, so the user retries the confirmation rather
				// than starting over.
				if(!LockScreenSetupActivity.this.pwd.equals(password)) {
					ToastUtil.showMessage("两次密码不一致");
				} else {
					ToastUtil.showMessage("隐私密码设置成功");
					UserShared.setLockScreenPwd(pwd);
					setResult(Activity.RESULT_OK);
					finish();
				}
			}
		}
	}
	
}
