/*
 * Hosts the sign-in screen and switches between a login fragment and a register fragment that are
 * declared in its layout. It can also sign a user in through Weibo or QQ authorization. A
 * third-party result becomes a type, a token and a lifetime, which are posted to the account
 * service's oauth endpoint. That reply, like a password login from the login fragment, ends in
 * goToMainPage, which stores the session in UserShared and opens either the first-run screen or
 * the main screen. A phone number arriving in a later intent is shown in the login fragment, and
 * when the intent flags it as new it is remembered so the login fragment can treat that login as a
 * new user.
 */
package com.veldatro.warmup.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.umeng.UMLoginKit;
import com.veldatro.warmup.umeng.UMLoginWithDialogCallback;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.apache.http.Header;

public class EntryActivity extends BaseActivity {

	// Intent key of which fragment to show when activity first launched and
	// onNewIntent
	public static final String CURRENT_FRAGMENT = "current_fragment";

	// fragments:
	public static final String FRAGMENT_LOGIN = "login";
	public static final String FRAGMENT_REGISTER = "register";

	private EntryLoginFragment fmLogin;
	private EntryRegisterFragment fmRegister;

	private UMLoginKit umKit;
	/**
	 * Phone from the last incoming intent marked is_new; EntryLoginFragment compares its login
	 * phone against it, and it stays null until such an intent arrives.
	 */
	private String newUserFlagPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_entry);
		ViewUtils.inject(this);

		// get current fragment from EntryActivity Intent
		final Intent intent = getIntent();

		// get login fragment and register fragment
		FragmentManager fm = getSupportFragmentManager();
		// Both fragments come from the layout, so they already exist when setCurrentFragment shows
		// one and hides the other.
		fmLogin = (EntryLoginFragment) fm
				.findFragmentById(R.id.entry_fragment_login);
		fmRegister = (EntryRegisterFragment) fm
				.findFragmentById(R.id.entry_fragment_register);

		// then set current fragment accorded to Intent
		setCurrentFragment(intent.getStringExtra(CURRENT_FRAGMENT));

		// umKit is used by onActivityResult and by both third-party button handlers.
		umKit = new UMLoginKit(this);
	}

	/**
	 * A null or empty name selects login, and any name other than the two constants changes
	 * nothing. commitAllowingStateLoss lets the switch commit even after the activity state has
	 * been saved, as can happen when this is called from onNewIntent.
	 */
	public void setCurrentFragment(String currentFragment) {
		if (TextUtils.isEmpty(currentFragment)
				|| currentFragment.equals(FRAGMENT_LOGIN)) {
			// show login fragment
			getSupportFragmentManager()
					.beginTransaction()
					.show(fmLogin)
					.hide(fmRegister)
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
					.commitAllowingStateLoss();
		} else if (currentFragment.equals(FRAGMENT_REGISTER)) {
			// show register fragment
			getSupportFragmentManager()
					.beginTransaction()
					.hide(fmLogin)
					.show(fmRegister)
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
					.commitAllowingStateLoss();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every activity result goes to umKit first, so the authorization started through umKit
		// can receive its result.
		umKit.authorizeCallBack(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * if new intent carries a phone number, set it to login
	 * fragment's textbox
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		// The phone is filled in and the password cleared before the fragment switch below; when
		// is_new is false, newUserFlagPhone keeps any earlier value.
		if (intent.getStringExtra("phone") != null) {
			fmLogin.setPhoneNum(intent.getStringExtra("phone"));

			if (intent.getBooleanExtra("is_new", false)) {
				// set newUserFlagPhone for future usage
				newUserFlagPhone = intent.getStringExtra("phone");
			}
		}

		setCurrentFragment(intent.getStringExtra(CURRENT_FRAGMENT));
		super.onNewIntent(intent);
	}

	@OnClick(R.id.entry_btn_weibo_login)
	public void onBtnWeiboLoginClick(View v) {// 微博登陆第三方授权
		umKit.doOauthVerifyAndgetPlatformInfo(SHARE_MEDIA.SINA,
				new UMLoginListener(this));
	}

	@OnClick(R.id.entry_btn_qq_login)
	public void onBtnQQLoginClick(View v) {// QQ登陆第三方授权
		umKit.doOauthVerifyAndgetPlatformInfo(SHARE_MEDIA.QZONE,
				new UMLoginListener(this));
	}

	private class UMLoginListener extends UMLoginWithDialogCallback {

		public UMLoginListener(Context context) {
			super(context);
		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int eCode,
				Map<String, Object> info) {
			// Only code 200 with a non-null info map proceeds; anything else shows a failure
			// toast.
			if (eCode == 200 && info != null) {
				String type = "UNKNOW";
				long expiresIn = 0;
				if (platform.name().equals("SINA")) {
					type = "WEIBO";
					// Weibo gets 60*60*24*7 = 604800, seven days counted in seconds, and QQ below
					// gets 60*60*24*30 = 2592000; any other platform sends type UNKNOW with 0.
					expiresIn = 60 * 60 * 24 * 7;
				} else if (platform.name().equals("QZONE")) {
					type = "QQ";
					expiresIn = 60 * 60 * 24 * 30;
				}

				// The token is read by key and cast to String, so it is null if the key is absent.
				String accessToken = (String) info.get("access_token");
				oauthAsyncTask(type, accessToken, expiresIn);
			} else {
				ToastUtil.showMessage("第三方登陆失败，再试一下");
			}
		}
	}

	/**
	 * On success, the reply's uid, login_token, expires_in and is_new go straight into
	 * goToMainPage, which also finishes this activity.
	 */
	private void oauthAsyncTask(String type, String accessToken, long expiresIn) {
		RequestParams params = new RequestParams();
		params.put("type", type);
		params.put("access_token", accessToken);
		params.put("expires_in", expiresIn);

		HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/oauth", params,
				new HttpWithDialogListener(this) {
					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, JSONObject response) {
						goToMainPage(response.getString("uid"),
								response.getString("login_token"),
								response.getLong("expires_in"),
								response.getBoolean("is_new"));
						return true;
					}
				});
	}

	public String getNewUserFlagPhone() {
		return newUserFlagPhone;
	}

	/**
	 * Session fields are written first, then pushTouchInfoAsyncTask runs, then isNewUser picks
	 * FirstActivity over MainActivity. The lock-screen password is reset to a fixed value, and
	 * finish() removes this screen so back does not return to it.
	 */
	public void goToMainPage(String uid, String token, long expiresIn,
			boolean isNewUser) {
		UserShared.setUid(uid);
		UserShared.setLoginToken(token);
		UserShared.setExpiresIn(expiresIn);
		UserShared.setLockScreenPwd("nopwd");

		pushTouchInfoAsyncTask();

		if (isNewUser) {
			// 首次登陆界面
			startActivity(new Intent(this, FirstActivity.class));
		} else {
			startActivity(new Intent(this, MainActivity.class));
		}
		finish();
	}
}
