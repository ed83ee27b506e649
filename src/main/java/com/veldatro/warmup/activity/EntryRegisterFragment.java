package com.veldatro.warmup.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.TwoChoicesDialog;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.widget.ToastUtil;
import com.veldatro.warmup.ui.activity.UserAgreementActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * First register step: it checks the phone is free and sends a code. The rest continues in
 * CheckPhoneActivity.
 */
public class EntryRegisterFragment extends ActionBarFragment {

	@ViewInject(R.id.entry_register_edt_phone)
	private EditText edtPhone;

	/**
	 * Time in ms of the last code request. It starts at 0 so the first confirm always sends. It
	 * lives on this fragment instance, so a new instance sends again.
	 */
	private long firstSendPhoneTokenTime = 0;

	/** Number that the last code request was sent to. */
	private String firstSendPhone = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.old_activity_entry_register, null, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewUtils.inject(this, view);
	}

	@OnClick(R.id.entry_register_btn_login)
	public void onBtnLoginClick(View v) {
		((EntryActivity) getActivity())
				.setCurrentFragment(EntryActivity.FRAGMENT_LOGIN);
	}

	@OnClick(R.id.entry_register_txt_user_agreement)
	public void onBtnUserAgreementClick(View v) {
		startActivity(new Intent(getActivity(), UserAgreementActivity.class));
	}

	@OnClick(R.id.entry_register_btn_next_step)
	public void onBtnNextStepClick(View v) {
		// validate phone number
		if (edtPhone.getText().length() != 11) {
			ToastUtil.showMessage("手机号必须为11位");
		} else {
			// check whether phone number is used
			checkPhoneUsedAsyncTask(edtPhone.getText().toString());
		}
	}

	private void checkPhoneUsedAsyncTask(final String phone) {
		RequestParams params = new RequestParams();
		params.put("phone", phone);

		// A used number stops here. A free one gets a confirm dialog before any SMS is requested.
		HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/used",
				params, new HttpWithDialogListener((BaseActivity) getActivity()) {
					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, JSONObject response) {
						if (response.getBoolean("used")) {
							// if phone number is used
							ToastUtil.showMessage("该手机号已经注册");
						} else {
							// phone number hasn't been used
							// confirm to send phone token mesasge
							TwoChoicesDialog dialog = new TwoChoicesDialog(
									getActivity());
							dialog.setMessage("我们将发送验证码短信到这个号码：\n+86 "
									+ phone);
							dialog.setPositiveButtonListener(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									long secondSendPhoneTokenTime = System
											.currentTimeMillis();

									// A new code is requested only if more than 30000 ms passed
									// since the last request or the number differs. Otherwise it
									// goes straight to the next screen. For example, a confirm 20 s
									// after a send makes no request. The time is recorded when the
									// request is sent, not when it succeeds.
									if (secondSendPhoneTokenTime
											- firstSendPhoneTokenTime > 30000
											|| !phone.equals(firstSendPhone)) {
										// send phone token message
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

	private void sendPhoneTokenAsyncTask(final String phone) {
		RequestParams params = new RequestParams();
		params.put("phone", phone);

		HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/req-check",
				params, new HttpWithDialogListener((BaseActivity) getActivity()) {
					// The body is not read. The next screen opens only after a successful send.
					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, String responseString) {
						ToastUtil.showMessage("验证码已发送，注意接收");
						goToNextActivity(phone);
						return true;
					}
				});
	}

	/**
	 * CheckPhoneActivity receives the number as the "phone" extra.
	 */
	private void goToNextActivity(String phone) {
		Intent intent = new Intent(getActivity(), CheckPhoneActivity.class);
		intent.putExtra("phone", phone);
		startActivity(intent);
	}
}
