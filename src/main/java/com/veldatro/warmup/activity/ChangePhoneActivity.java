/*
 * First step of changing the account phone number: the number must have exactly 11 characters. The
 * server is then asked whether the number is already registered. If it is free, a confirmation
 * dialog requests an SMS code, though not more than once every 30 s for the same number. The app
 * then opens ChangePhoneVerifyActivity with the number and the "passwd_token" extra passed on from
 * the starting intent.
 */
package com.veldatro.warmup.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.TwoChoicesDialog;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class ChangePhoneActivity extends ActionBarActivity {

	@ViewInject(R.id.change_phone_edt_phone)
	private EditText edtPhone;

	/**
	 * Time of the last code request in ms. While it is 0, any current time differs by more than
	 * 30000, so the first confirmation always sends.
	 */
	private long firstSendPhoneTokenTime = 0;

	/** Number that the last code request was sent to. */
	private String firstSendPhone = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_change_phone);
		ViewUtils.inject(this);
	}

	@OnClick(R.id.change_phone_btn_next_step)
	public void onBtnNextStepClick(View view) {
		// The number must be exactly 11 characters long.
		if (edtPhone.getText().length() != 11) {
			ToastUtil.showMessage("手机号必须为11位");
		} else {
			checkPhoneUsedAsyncTask(edtPhone.getText().toString());
		}
	}

	/**
	 * POST to /app/phone/used. If the response field "used" is true, a toast is shown and the flow
	 * stops; otherwise the confirmation dialog appears.
	 */
	private void checkPhoneUsedAsyncTask(String phone) {
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/used", params, new HttpWithDialogListener(this)
		{
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
				if (response.getBoolean("used")) {
					ToastUtil.showMessage("该手机号已经注册");
				} else {
					TwoChoicesDialog dialog = new TwoChoicesDialog(getContext());
					dialog.setMessage("我们将发送验证码短信到这个号码：\n+86 " + phone);
					dialog.setPositiveButtonListener(new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							long secondSendPhoneTokenTime = System.currentTimeMillis();
							// Within 30 s of the last request to the same number no new code is
							// sent and the user goes straight on. For example, confirming at 0 s
							// and again at 20 s sends only once.
							if (secondSendPhoneTokenTime - firstSendPhoneTokenTime > 30000 || !phone.equals(firstSendPhone)) {
								sendPhoneTokenAsyncTask(phone);
								firstSendPhone = phone;
								firstSendPhoneTokenTime = secondSendPhoneTokenTime;
							} else {
								goToNextActivity(phone);
							}
						}
					});
					dialog.show();
				}
				return true;
			}
		});
	}

	/**
	 * Moves on to the verification screen only after this request succeeds.
	 */
	private void sendPhoneTokenAsyncTask(String phone) {
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/req-check", params, new HttpWithDialogListener(this)
		{
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, String responseString) {
				ToastUtil.showMessage("验证码已发送，注意接收");
				goToNextActivity(phone);
				return true;
			}
		});
	}

	/**
	 * Passes on the "passwd_token" extra unchanged from this activity's intent.
	 */
	private void goToNextActivity(String phone) {
		Intent intent = new Intent(this, ChangePhoneVerifyActivity.class);
		intent.putExtra("phone", phone);
		intent.putExtra("passwd_token", getIntent().getStringExtra("passwd_token"));
		startActivity(intent);
	}
}
