/*
 * Login form fragment inside EntryActivity that checks the phone and password fields and posts
 * them to the account service's signin endpoint. On success it hands the returned session to
 * EntryActivity.goToMainPage. A login counts as a new user only when the typed phone equals the
 * number EntryActivity remembered from an is_new intent. Known error codes on a 400 reply become
 * toasts, and other errors are not handled by this override.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class EntryLoginFragment extends ActionBarFragment {

	@ViewInject(R.id.entry_login_edt_phone)
	private EditText edtPhone;

	@ViewInject(R.id.entry_login_edt_pwd)
	private EditText edtPwd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent and not attached; the fragment machinery adds the returned
		// view.
		return inflater
				.inflate(R.layout.old_activity_entry_login, null, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Injection needs the created view, so edtPhone and edtPwd are null before this runs.
		ViewUtils.inject(this, view);
	}

	/**
	 * Called from EntryActivity.onNewIntent; it also clears any typed password.
	 */
	public void setPhoneNum(String phone) {
		edtPhone.setText(phone);
		edtPwd.setText("");
	}

	@OnClick(R.id.entry_btn_register)
	public void onBtnRegisterClick(View v) {
		((EntryActivity) getActivity())
				.setCurrentFragment(EntryActivity.FRAGMENT_REGISTER);
	}

	@OnClick(R.id.entry_btn_forget_pwd)
	public void onBtnForgotPasswordClick(View v) {
		startActivity(new Intent(getActivity(), ForgotPwdActivity.class));
	}

	@OnClick(R.id.entry_btn_login)
	public void onBtnLoginClick(View v) {
		// validate phone number
		if (edtPhone.getText().length() < 11) {
			ToastUtil.showMessage("手机号格式不正确");
		}
		// validate password
		else if (edtPwd.getText().toString().equals("")) {
			ToastUtil.showMessage("请填写密码");
		} else {
			// login request
			loginAsyncTask(edtPhone.getText().toString(), edtPwd.getText()
					.toString());
		}
	}

	/**
	 * phone is final because the success callback compares it with EntryActivity's remembered
	 * new-user phone; if that is null, equals gives false and the user is treated as existing.
	 */
	private void loginAsyncTask(final String phone, String pwd) {
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		params.put("password", pwd);

		HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/signin", params,
				new HttpWithDialogListener((BaseActivity) getActivity()) {
					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, JSONObject response) {
						((EntryActivity) getActivity()).goToMainPage(
								response.getString("uid"),
								response.getString("login_token"),
								response.getLong("expires_in"), phone
										.equals(((EntryActivity) getActivity())
												.getNewUserFlagPhone()));
						return true;
					}

					@Override
					public boolean onHandleError(int statusCode,
							Header[] headers, Throwable e, JSONObject response) {
						// Returns true for code 1103, 1001 or 1202 on a 400 reply that has a body.
						// Any other status or code returns false, so this override leaves it
						// unhandled.
						if (statusCode == 400 && response != null) {
							// 1103: phone number does not exist
							if (response.getIntValue("code") == 1103) {
								ToastUtil.showMessage("手机号不存在");
								return true;
							}
							// 1001 / 1202: wrong password
							else if (response.getIntValue("code") == 1001
									|| response.getIntValue("code") == 1202) {
								ToastUtil.showMessage("密码错误");
								return true;
							}
						}

						return false;
					}
				});
	}
}
